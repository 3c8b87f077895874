/*
 * Stand-in for the KS ad SDK's reward video (not the real SDK): shown in a dialog, it plays to the
 * end and rewards; dismissing the dialog closes the ad.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import adstub.AdPlaceholder;

public class KsRewardVideoAd {
    private final long posId;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdPlaceholder.show(activity, AdPlaceholder.view(activity, "KS", String.valueOf(posId), v -> listener.onAdClicked()),
                d -> listener.onPageDismiss());
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onRewardVerify();
    }
}
