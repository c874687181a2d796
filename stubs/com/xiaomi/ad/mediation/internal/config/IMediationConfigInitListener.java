/*
 * Stand-in for the Xiaomi mediation ad SDK: hears how MiMoNewSdk.init ended.
 */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
