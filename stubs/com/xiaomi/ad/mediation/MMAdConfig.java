/*
 * Stand-in for the Xiaomi mediation ad SDK: the options of one ad request, which the stand-in
 * does not use.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {
    public boolean supportDeeplink;

    public void setRewardVideoActivity(Activity activity) {
    }
}
