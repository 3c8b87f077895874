/*
 * Stand-in for the KS ad SDK's interstitial (not the real SDK): shown in a dialog and exposed at
 * once; dismissing the dialog closes the ad.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import adstub.AdPlaceholder;

public class KsInterstitialAd {
    private final long posId;
    private AdInteractionListener listener;

    KsInterstitialAd(long posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity) {
        AdPlaceholder.show(activity, AdPlaceholder.view(activity, "KS", String.valueOf(posId), v -> listener.onAdClicked()),
                d -> listener.onAdClosed());
        listener.onAdShow();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();
    }
}
