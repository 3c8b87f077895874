/*
 * Callbacks of a reward video ad; GDTRewardVideoAD pairs onSuccess with onADLoaded and
 * onVideoCached with onPreload, and maps its platform's error to onFailed.
 */
package com.zh.pocket.ads.reward_video;

import com.zh.pocket.http.bean.ADError;

/**
 * 激励视频广告回调
 */
public interface RewardVideoADListener {
    void onADClicked();

    void onADClosed();

    void onADExpose();

    void onADLoaded();

    void onADShow();

    void onFailed(ADError error);

    void onPreload();

    void onReward();

    void onSkippedVideo();

    void onSuccess();

    void onVideoCached();

    void onVideoComplete();
}
