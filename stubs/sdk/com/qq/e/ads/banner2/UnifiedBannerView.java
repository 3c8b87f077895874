/*
 * Stand-in for the GDT ad SDK's banner (not the real SDK): the view shows a placeholder once
 * loaded, and is exposed once it is loaded and in a window.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import adstub.AdPlaceholder;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Calls back at once; the GDT SDK fetches over the network.
     */
    public void loadAD() {
        if (!GDTADManager.getInstance().isInitialized()) {
            listener.onNoAD(AdError.notInitialized());
            return;
        }
        addView(AdPlaceholder.view(getContext(), "GDT", posId, v -> listener.onADClicked()));
        listener.onADReceive();
        AdPlaceholder.whenShown(this, listener::onADExposure);
    }

    public void destroy() {
        removeAllViews();
    }
}
