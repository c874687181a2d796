/*
 * Drives the ad plug-in on Robolectric. Before each test, a new activity and new settings (app id,
 * app name and placement id) are registered with WXControlCenter together with role data, and the
 * log is cleared. Callbacks append to events, and ad records are read back from the
 * "wx_WXControlCenter" log tag. Answers from the SDK are posted to the main looper, so tests call
 * idle() where they expect callbacks to run. They assert before idling to show that an answer has
 * not arrived yet.
 */
package com.wx.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.wx.ad.channel.CAdSdk;
import com.wx.ad.channel.CRewardVideoAd;
import com.wx.ad.channel.callback.CRewardVideoCallback;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxAdPluginTest {
    /**
     * Holds the callback names in the order they arrive. JUnit makes a new instance for each test,
     * so the list starts empty each time.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    /**
     * Kept as a field so a test can change a property after init. The test near the end shows the
     * ad reads the property when a load starts.
     */
    private WXSetting setting;

    @Before
    public void setUp() throws Exception {
        // CAdSdk keeps its init state in a static, which outlives one test: each test starts unset.
        Field isInited = CAdSdk.class.getDeclaredField("isInited");
        // setAccessible lifts the access check for reflection. The receiver is null because the
        // field is static.
        isInited.setAccessible(true);
        isInited.set(null, false);
        // The disable flag is also shared state, and one test turns it on, so it is reset here.
        CAdSdk.getInstance().setDisablePostAdLog(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        setting = new WXSetting();
        setting.setProperty("wxad_appid", "app1");
        setting.setProperty("wxad_appName", "game");
        setting.setProperty("wxad_placementId", "place1");
        WXControlCenter.getInstance().init(activity, setting);
        WXControlCenter.getInstance().setSubmitData(new SubmitData("z1", "r1", "hero", "10", "2"));
        // Clearing the log drops anything logged by setup or by earlier tests, so posted() sees
        // only this test's records.
        ShadowLog.clear();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the messages for the platform's tag in the order they were logged.
     */
    private List<String> posted() {
        List<String> records = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("wx_WXControlCenter")) {
            records.add(item.msg);
        }
        return records;
    }

    /**
     * "suceess" is spelled as the interface names it. A failure records its code, for example
     * "failed 1001".
     */
    private CAdSdk.CInitCallback initCallback() {
        return new CAdSdk.CInitCallback() {
            @Override
            public void suceess() { events.add("suceess"); }

            @Override
            public void failed(int code) { events.add("failed " + code); }
        };
    }

    private void loadAndShow(String scene) {
        new CRewardVideoAd(activity).loadAndShow(scene, new CRewardVideoCallback() {
            public void onVideoStart() { events.add("onVideoStart"); }

            public void onAdClicked() { events.add("onAdClicked"); }

            public void onVideoError(String msg) { events.add("onVideoError " + msg); }

            public void onClosed() { events.add("onClosed"); }

            public void onRewarded() { events.add("onRewarded"); }

            public void onAdSkip() { events.add("onAdSkip"); }

            public void onVideoLoadFailed(String msg) { events.add("onVideoLoadFailed " + msg); }
        });
    }

    @Test
    public void getSdkVersionNamesTheChannel() {
        assertEquals("xiaomi_v2.3.2", new WxAdPlugin().getSdkVersion());
    }

    @Test
    public void initReportsFailureThenTriesAgainAndRemembersSuccess() {
        // An empty app id makes the SDK post a failure, and idle() delivers it as "failed 1001".
        CAdSdk.getInstance().init(activity, "", "game", initCallback());
        idle();
        // This call's success is only posted, so the assertion that follows still sees just the
        // failure until the next idle() delivers "suceess".
        CAdSdk.getInstance().init(activity, "app1", "game", initCallback());
        assertEquals(List.of("failed 1001"), events);
        idle();
        // Once set up, even an empty app id answers at once without the SDK.
        CAdSdk.getInstance().init(activity, "", "game", initCallback());
        assertEquals(List.of("failed 1001", "suceess", "suceess"), events);
    }

    @Test
    public void postAdLogPostsTheRoleDataWithDefaultPlacement() {
        // The flag true gives status=1, an empty position becomes "default", and 7 comes back as
        // platformSourceId, with the role fields taken from the submitted data.
        CAdSdk.getInstance().postAdLog(true, "place1", "", 7);
        assertEquals(List.of("postAdv status=1, advPosition=default, linkType=2, linkCode=place1,"
                + " channelInfo=xiaomi, zoneId=z1, roleId=r1, roleName=hero, roleLevel=10, vip=2,"
                + " unitName=--, platformId=3, platformSourceId=7"), posted());
    }

    @Test
    public void postAdLogPostsNothingWhenDisabledOrWithoutRoleData() {
        // Covers two cases: posting is switched off, or the role data is null. Neither case logs a
        // record.
        CAdSdk.getInstance().setDisablePostAdLog(true);
        CAdSdk.getInstance().postAdLog(true, "place1", "level", 7);
        CAdSdk.getInstance().setDisablePostAdLog(false);
        WXControlCenter.getInstance().setSubmitData(null);
        CAdSdk.getInstance().postAdLog(true, "place1", "level", 7);
        assertEquals(List.of(), posted());
    }

    @Test
    public void loadAndShowPlaysTheVideoAndPostsRequestThenShow() {
        // Before the looper runs, only the loading dialog is up and no callback has fired.
        loadAndShow("level_end");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(List.of("onVideoStart", "onRewarded", "onClosed"), events);
        List<String> records = posted();
        // One record per step: status 0 when the ad is requested, then status 1 when it is shown.
        assertEquals(2, records.size());
        assertTrue(records.get(0), records.get(0).startsWith("postAdv status=0, advPosition=level_end, linkType=2, linkCode=place1,"));
        assertTrue(records.get(1), records.get(1).startsWith("postAdv status=1, advPosition=level_end, linkType=2, linkCode=place1,"));
    }

    @Test
    public void loadAndShowReportsInitAndLoadFailures() {
        // An empty app id fails init with 1001. The failure reaches the game as onVideoLoadFailed
        // with "not init: 1001", and the dialog is taken down.
        setting.setProperty("wxad_appid", "");
        loadAndShow("level_end");
        idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        setting.setProperty("wxad_appid", "app1");
        // With a valid app id but an empty placement id, init succeeds and the load fails with the
        // SDK error's text.
        setting.setProperty("wxad_placementId", "");
        loadAndShow("level_end");
        idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(List.of("onVideoLoadFailed not init: 1001",
                "onVideoLoadFailed MMAdError{errorCode=2001, errorMessage=placement id is empty}"), events);
    }
}
