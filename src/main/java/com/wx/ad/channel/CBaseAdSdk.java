/*
 * Shared base for channel ad classes that builds and submits one ad log record per call. postAdLog
 * copies the current zone, role and VIP details from WXControlCenter's submit data into an
 * AdvData. It then adds fixed channel fields and the caller's placement codes, and hands the
 * record to WXControlCenter.postAdv with the current activity. Logging can be switched off per
 * instance through disablePostAdLog.
 */
package com.wx.ad.channel;

import android.text.TextUtils;
import android.util.Log;

import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.AdvData;
import com.wx.platform.model.SubmitData;

/**
 * 广告接入基类
 */
public class CBaseAdSdk {
    private final String CHANNEL_INFO = "xiaomi"; // 渠道信息，用于区分包与包
    protected boolean disablePostAdLog = false; // 是否禁用广告日志

    public CBaseAdSdk() {}

    public boolean isDisablePostAdLog() {
        return disablePostAdLog;
    }

    public void setDisablePostAdLog(boolean disablePostAdLog) {
        this.disablePostAdLog = disablePostAdLog;
    }

    /**
     * Ignores its argument apart from logging it, and always returns 7.
     */
    public int getNetworkId(int platform) {
        Log.i("wx_CBaseAdSdk", "getNetworkId ===> " + platform);
        return 7;
    }

    /**
     * 广告日志提交
     *
     * @param isLoaded         广告是否已展示
     * @param linkCodeParams   广告代码位
     * @param advPositionParam 广告位
     * @param platform         广告平台，用于在平台上区分广告的厂家号
     */
    public void postAdLog(boolean isLoaded, String linkCodeParams, String advPositionParam, int platform) {
        // Checked first, so a disabled instance neither reads submit data nor posts anything.
        if (disablePostAdLog) {
            Log.i("wx_CBaseAdSdk", "disablePostAdLog is " + disablePostAdLog);
            return;
        }

        SubmitData submitData = WXControlCenter.getInstance().getSubmitData();
        // Without role data from the platform nothing is posted; the call only logs and returns.
        if(submitData == null){
            Log.e("wx_CBaseAdSdk", "submitData is null");
            return;
        }

        AdvData advData = new AdvData();
        // Maps true to 1 and false to 0.
        advData.setStatus(isLoaded ? 1 : 0);
        advData.setZoneId(submitData.getZoneId());
        advData.setRoleId(submitData.getRoleId());
        advData.setRoleName(submitData.getRoleName());
        advData.setRoleLevel(submitData.getRoleLevel());
        advData.setLinkType("2");
        advData.setLinkCode(linkCodeParams);
        advData.setChannelInfo(CHANNEL_INFO);
        advData.setVip(submitData.getVip());
        // A null or empty placement falls back to a fixed name: for example, "" becomes "default".
        advData.setAdvPosition(TextUtils.isEmpty(advPositionParam) ? "default" : advPositionParam);
        advData.setUnitName("--");
        advData.setPlatformId(3);
        advData.setPlatformSourceId(platform);
        WXControlCenter.getInstance().postAdv(WXControlCenter.currentActivity, advData);
    }
}
