/*
 * Stand-in for the WX platform's loading view: a ProgressDialog with the given text.
 */
package com.wx.sdk.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class PAlertManager {
    private ProgressDialog loadingView;

    public void showLoadingView(Activity activity, String text) {
        loadingView = ProgressDialog.show(activity, null, text);
    }

    public void dissmissLoadingView() {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }
}
