/*
 * Returns a fixed SDK version string for this ad plugin and logs it each time it is asked.
 */
package com.wx.ad;

import android.util.Log;

/**
 * 广告类
 */
public class WxAdPlugin {
    private String TAG = "wx_WxAdPlugin";

    public String getSdkVersion() {
        String sdkVersion = "xiaomi_v2.3.2";
        Log.i(TAG, "getSdkVersion ===> " + sdkVersion);
        return sdkVersion;
    }
}
