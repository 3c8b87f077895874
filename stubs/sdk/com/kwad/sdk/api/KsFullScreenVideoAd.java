/*
 * Stand-in for the KS ad SDK's full-screen video (not the real SDK): shown in a dialog, it plays
 * to the end; dismissing the dialog closes the ad.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import adstub.AdPlaceholder;

public class KsFullScreenVideoAd {
    private final long posId;
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(long posId) {
        this.posId = posId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdPlaceholder.show(activity, AdPlaceholder.view(activity, "KS", String.valueOf(posId), v -> listener.onAdClicked()),
                d -> listener.onPageDismiss());
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();
    }
}
