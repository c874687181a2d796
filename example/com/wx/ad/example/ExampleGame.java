/*
 * The shortest game that loads the plug-in as the WX platform does, and plays a rewarded video
 * for each scene: mvn test -Dtest=ExampleGame [-Dwxsdk.ini=FILE] [-Dscenes=A,B,...]
 */
package com.wx.ad.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.wx.ad.WxAdPlugin;
import com.wx.ad.channel.CRewardVideoAd;
import com.wx.ad.channel.callback.CRewardVideoCallback;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * RobolectricTestRunner supplies the Android classes on the JVM, so the Activity, the main Looper
 * and android.util.Log all work without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() throws IOException {
        // Sends android.util.Log output to the console, so the ad records that WXControlCenter
        // logs appear next to the callback lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WXSetting setting = new WXSetting();
        // The ini path comes from -Dwxsdk.ini and defaults to example/wxsdk.ini; a missing file
        // throws IOException and fails the run, and try-with-resources closes the reader after
        // loading.
        try (Reader in = new FileReader(System.getProperty("wxsdk.ini", "example/wxsdk.ini"))) {
            setting.load(in);
        }
        WXControlCenter.getInstance().init(activity, setting);
        // Role values come from the ini by key; Properties.getProperty gives null for a key that
        // is absent.
        WXControlCenter.getInstance().setSubmitData(new SubmitData(setting.getString("zoneId"),
                setting.getString("roleId"), setting.getString("roleName"),
                setting.getString("roleLevel"), setting.getString("vip")));
        System.out.println("version: " + new WxAdPlugin().getSdkVersion());

        CRewardVideoAd ad = new CRewardVideoAd(activity);
        // The limit -1 keeps empty entries, so the default "" gives one scene with an empty name,
        // and "a,,b" gives three scenes.
        for (String scene : System.getProperty("scenes", "").split(",", -1)) {
            ad.loadAndShow(scene, new CRewardVideoCallback() {
                // Prefixes each event with its scene, so the output of different scenes can be
                // told apart.
                private void print(String event) {
                    System.out.println("[" + scene + "] " + event);
                }

                public void onVideoStart() { print("onVideoStart"); }

                public void onAdClicked() { print("onAdClicked"); }

                public void onVideoError(String msg) { print("onVideoError " + msg); }

                public void onClosed() { print("onClosed"); }

                public void onRewarded() { print("onRewarded"); }

                public void onAdSkip() { print("onAdSkip"); }

                public void onVideoLoadFailed(String msg) { print("onVideoLoadFailed " + msg); }
            });
            // Runs every task queued on the main looper, where the SDK posts its answers, so each
            // scene's callbacks print before the next scene starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
