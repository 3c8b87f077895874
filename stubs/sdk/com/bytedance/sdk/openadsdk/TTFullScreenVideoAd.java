/*
 * Stand-in for the TT ad SDK's full-screen video (not the real SDK): shown in a dialog, it plays
 * to the end; dismissing the dialog closes the ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adstub.AdPlaceholder;

public class TTFullScreenVideoAd {
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdPlaceholder.show(activity, AdPlaceholder.view(activity, "TT", codeId, v -> listener.onAdVideoBarClick()),
                d -> listener.onAdClose());
        listener.onAdShow();
        listener.onVideoComplete();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();
    }
}
