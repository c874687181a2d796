/*
 * Stand-in for the WX platform, the host program that loads the plug-in: it keeps the game's
 * settings, activity and role data, and postAdv logs the ad record in place of the platform's server.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.util.Log;

import com.wx.platform.model.AdvData;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXSetting;

public class WXControlCenter {
    private static final WXControlCenter INSTANCE = new WXControlCenter();
    public static Activity currentActivity;
    private WXSetting wxSetting;
    private SubmitData submitData;

    public static WXControlCenter getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, WXSetting setting) {
        currentActivity = activity;
        wxSetting = setting;
    }

    public WXSetting getWxSetting() {
        return wxSetting;
    }

    public void setSubmitData(SubmitData submitData) {
        this.submitData = submitData;
    }

    public SubmitData getSubmitData() {
        return submitData;
    }

    public void postAdv(Activity activity, AdvData advData) {
        Log.i("wx_WXControlCenter", "postAdv " + advData);
    }
}
