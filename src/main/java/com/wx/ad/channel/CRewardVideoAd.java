/*
 * Loads and plays a Xiaomi rewarded video for one placement and reports progress to a single
 * CRewardVideoCallback. The constructor reads the app id, app name and placement id from the
 * platform settings. loadAndShow shows a loading view, makes sure CAdSdk is initialized, and then
 * loads the ad on the UI thread and shows it as soon as it arrives. Each ad event is forwarded to
 * the callback. Ad log records go through CAdSdk once per request and again when the ad is shown.
 */
package com.wx.ad.channel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.wx.ad.channel.callback.CRewardVideoCallback;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.WXSetting;
import com.wx.sdk.utils.PAlertManager;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class CRewardVideoAd {
    private final String TAG = "wx_ad_xiaomi";
    final Activity mActivity;
    private String wxad_appid = "", wxad_appkey = "";

    String wxad_placementId = "";
    private String sceneDesc = "";
    private String wxad_appName = "";

    public CRewardVideoAd(Activity context) {
        mActivity = context;
        WXSetting wxSetting = WXControlCenter.getInstance().getWxSetting();
        // Without settings, the three ids keep their empty defaults, and later loads run with
        // those values.
        if (wxSetting == null) {
            Log.e(TAG, "请先初始化sdk...");
            return;
        }
        wxad_appid = wxSetting.getString("wxad_appid");
        wxad_appName = wxSetting.getString("wxad_appName");
        wxad_placementId = wxSetting.getString("wxad_placementId");

        // A missing value is only logged; construction still completes, and loadAndShow can still
        // be called.
        if (TextUtils.isEmpty(wxad_appid)
                || TextUtils.isEmpty(wxad_appName)
                || TextUtils.isEmpty(wxad_placementId)) {
            Log.e(TAG, "请先wxsdk.ini配置ad参数");
        }
    }

    public void load() {

    }

    public void show() {

    }

    /**
     * Shown at the start of loadAndShow and dismissed when loading succeeds, loading fails or
     * initialization fails.
     */
    PAlertManager pAlertManager = new PAlertManager();

    /**
     * @param sceneDescParams 广告位
     * @param callback        回调
     */
    public void loadAndShow(String sceneDescParams, CRewardVideoCallback callback) {
        pAlertManager.showLoadingView(mActivity, "加载中...");
        this.mCRewardVideoCallback = callback;
        this.sceneDesc = sceneDescParams;

        // If CAdSdk is already initialized, suceess runs immediately on this thread; otherwise it
        // runs when the SDK config listener reports back.
        CAdSdk.getInstance().init(mActivity, wxad_appid, wxad_appName, new CAdSdk.CInitCallback() {
            @Override
            public void suceess() {
                if (mActivity != null) {
                    // Ad creation and loading run on the activity's UI thread, whichever thread
                    // delivered the init result.
                    mActivity.runOnUiThread(() -> {
                        // init
                        MMAdConfig mMAdConfig = new MMAdConfig();
                        mMAdConfig.supportDeeplink = true;
                        mMAdConfig.setRewardVideoActivity(mActivity);

                        MMAdRewardVideo mMAdRewardVideo = new MMAdRewardVideo(mActivity, wxad_placementId);
                        // A new MMAdRewardVideo is created and given onCreate on every request, so
                        // each call loads a fresh ad object.
                        mMAdRewardVideo.onCreate();
                        mMAdRewardVideo.load(mMAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
                            @Override
                            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                                Log.i(TAG, "onRewardVideoAdLoaded...");
                                // The loading view is dismissed before the fill check, so it
                                // closes whether or not an ad came back.
                                pAlertManager.dissmissLoadingView();
                                if (ad != null) {
                                    ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                                        @Override
                                        public void onAdShown(MMRewardVideoAd ad) {
                                            Log.i(TAG, "onAdShown...");
                                            if (mCRewardVideoCallback != null) {
                                                mCRewardVideoCallback.onVideoStart();
                                            }
                                            // Records the display with status 1 under the
                                            // placement id, next to the status-0 record posted
                                            // when the request began.
                                            CAdSdk.getInstance().postAdLog(true, wxad_placementId, sceneDescParams, 7);
                                        }

                                        @Override
                                        public void onAdClicked(MMRewardVideoAd ad) {
                                            Log.i(TAG, "onAdClicked...");
                                            if (mCRewardVideoCallback != null) {
                                                mCRewardVideoCallback.onAdClicked();
                                            }
                                        }

                                        @Override
                                        public void onAdError(MMRewardVideoAd ad, MMAdError mmAdError) {
                                            Log.e(TAG, "onAdError...");
                                            if (mCRewardVideoCallback != null) {
                                                mCRewardVideoCallback.onVideoError(mmAdError.toString());
                                            }
                                        }

                                        @Override
                                        public void onAdVideoComplete(MMRewardVideoAd ad) {
                                            // Completion is only logged; the reward is reported
                                            // from onAdReward.
                                            Log.i(TAG, "onAdVideoComplete...");
                                        }

                                        @Override
                                        public void onAdClosed(MMRewardVideoAd ad) {
                                            Log.i(TAG, "onAdClosed...");
                                            if (mCRewardVideoCallback != null) {
                                                mCRewardVideoCallback.onClosed();
                                            }
                                        }

                                        @Override
                                        public void onAdReward(MMRewardVideoAd ad, MMAdReward mMAdReward) {
                                            Log.i(TAG, "onAdReward...");
                                            if (mCRewardVideoCallback != null) {
                                                mCRewardVideoCallback.onRewarded();
                                            }
                                        }

                                        @Override
                                        public void onAdVideoSkipped(MMRewardVideoAd ad) {
                                            Log.i(TAG, "onAdVideoSkipped...");
                                            if (mCRewardVideoCallback != null) {
                                                mCRewardVideoCallback.onAdSkip();
                                            }
                                        }
                                    });
                                    // The interaction listener is attached before showAd, so it is
                                    // already in place when the ad starts producing events.
                                    ad.showAd(mActivity);
                                } else {
                                    // A successful load with no ad object is reported to the
                                    // callback as a load failure with a fixed message.
                                    Log.e(TAG, "广告请求成功，但无填充");
                                    if (mCRewardVideoCallback != null) {
                                        mCRewardVideoCallback.onVideoLoadFailed("广告请求成功，但无填充");
                                    }
                                }
                            }

                            @Override
                            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                                Log.e(TAG, "广告加载失败" + mmAdError.toString());
                                pAlertManager.dissmissLoadingView();
                                if (mCRewardVideoCallback != null) {
                                    mCRewardVideoCallback.onVideoLoadFailed(mmAdError.toString());
                                }
                            }
                        });
                    });
                }
            }

            @Override
            public void failed(int code) {
                pAlertManager.dissmissLoadingView();
                if (mActivity != null) {
                    mActivity.runOnUiThread(() -> {
                        if (mCRewardVideoCallback != null) {
                            // The init error code is appended: for example, code 5 gives "not
                            // init: 5".
                            mCRewardVideoCallback.onVideoLoadFailed("not init: " + code);
                        }
                    });
                }
            }
        });

        // Runs right after init is requested, before any load result, so each call tries to record
        // one status-0 entry whether or not an ad later appears.
        CAdSdk.getInstance().postAdLog(false, wxad_placementId, sceneDescParams, 7);
    }

    /**
     * Read by every listener when its event fires, not captured per request. A later loadAndShow
     * call replaces it, so events from an earlier request's listeners go to the newer callback.
     */
    CRewardVideoCallback mCRewardVideoCallback;
}
