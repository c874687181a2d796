/*
 * What the game hands to CRewardVideoAd.loadAndShow to hear the events of one rewarded video.
 */
package com.wx.ad.channel.callback;

public interface CRewardVideoCallback {
    void onVideoStart();

    void onAdClicked();

    void onVideoError(String msg);

    void onClosed();

    void onRewarded();

    void onAdSkip();

    void onVideoLoadFailed(String msg);
}
