/*
 * Wraps one-time setup of the Xiaomi mediation ad SDK behind a lazily created singleton. Callers
 * pass a CInitCallback to init. The first successful result sets a static flag, so later init
 * calls report success at once without calling the SDK again. A failed setup leaves the flag
 * false, so the next init call tries again. Ad log posting comes from CBaseAdSdk.
 */
package com.wx.ad.channel;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class CAdSdk extends CBaseAdSdk {
    private boolean DEBUG = false;  // 是否打印log
    private final String TAG = "wx_cCAdSdk_xiaomi";
    private final String SDK_VERSION = "1.0.0";  // 版本号
    private static boolean isInited = false;  // 初始化状态，true是已经初始化
    private static CAdSdk sInstance;

    private CAdSdk() {

    }

    /**
     * Creates the instance at most once under the class lock; the outer null check skips the lock
     * once the instance exists.
     */
    public static CAdSdk getInstance() {
        if (sInstance == null) {
            synchronized (CAdSdk.class) {
                if (sInstance == null) { sInstance = new CAdSdk(); }
            }
        }
        return sInstance;
    }

    /**
     * Holds only the most recent callback, and the SDK listener reads this field when setup
     * finishes. If init is called twice before the first setup completes, only the latest caller
     * is notified.
     */
    private CInitCallback cInitCallback;

    /**
     * 初始化
     *
     * @param activity
     * @param appId
     * @param appName
     * @param cInitCallback 初始化状态回调
     */
    public void init(Activity activity, String appId, String appName, CInitCallback cInitCallback) {
        Log.i(TAG, isInited + " init... " + SDK_VERSION);

        this.cInitCallback = cInitCallback;
        // When already initialized, the callback fires on the caller's thread before init returns.
        if (isInited) {
            // 防止重复初始化
            if (cInitCallback != null) {
                cInitCallback.suceess();
            }
            return;
        }

        MiMoNewSdk.init(activity, appId, appName, new MIMOAdSdkConfig.Builder()
                .setDebug(DEBUG) // 开启日志打印，不想看日志，关闭即可
                .build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "mediation config init success");
                // Set only here, so after onFailed a later init call starts the SDK setup over.
                isInited = true;
                if (CAdSdk.this.cInitCallback != null) {
                    CAdSdk.this.cInitCallback.suceess();
                }
            }

            @Override
            public void onFailed(int code) {
                Log.d(TAG, "mediation config init failed");
                if (CAdSdk.this.cInitCallback != null) {
                    CAdSdk.this.cInitCallback.failed(code);
                }
            }
        });
    }

    public interface CInitCallback {
        void suceess();

        void failed(int code);
    }
}
