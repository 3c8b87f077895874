/*
 * Stand-in for the TT ad SDK's reward video (not the real SDK): shown in a dialog, it plays to the
 * end and rewards; dismissing the dialog closes the ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adstub.AdPlaceholder;

public class TTRewardVideoAd {
    private final String codeId;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdPlaceholder.show(activity, AdPlaceholder.view(activity, "TT", codeId, v -> listener.onAdVideoBarClick()),
                d -> listener.onAdClose());
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "reward");
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }
}
