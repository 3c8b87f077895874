/*
 * Stand-in for the GDT ad SDK's interstitial, also its full-screen video (not the real SDK):
 * a loaded ad is shown in a dialog and exposed at once, a full-screen video also completes when
 * shown; dismissing the dialog closes the ad.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import adstub.AdPlaceholder;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Calls back before returning; the GDT SDK calls back only after fetching the ad over the
     * network.
     */
    public void loadAD() {
        if (!GDTADManager.getInstance().isInitialized()) {
            listener.onNoAD(AdError.notInitialized());
            return;
        }
        loaded = true;
        listener.onADReceive();
    }

    public void loadFullScreenAD() {
        loadAD();
        if (loaded) {
            listener.onVideoCached();
        }
    }

    public void show() {
        show(activity);
    }

    public void showFullScreenAD(Activity activity) {
        if (show(activity) && mediaListener != null) {
            mediaListener.onVideoComplete();
        }
    }

    private boolean show(Activity activity) {
        if (!loaded) {
            return false;
        }
        dialog = AdPlaceholder.show(activity, AdPlaceholder.view(activity, "GDT", posId, v -> listener.onADClicked()),
                d -> listener.onADClosed());
        listener.onADOpened();
        listener.onADExposure();
        return true;
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        close();
    }
}
