/*
 * Stand-in for the GDT ad SDK's reward video (not the real SDK): a loaded video is cached at
 * once; shown in a dialog, it is exposed, plays to the end and rewards; dismissing the dialog
 * closes the ad.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import adstub.AdPlaceholder;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Caches at once; the GDT SDK downloads the video over the network first.
     */
    public void loadAD() {
        if (!GDTADManager.getInstance().isInitialized()) {
            listener.onError(AdError.notInitialized());
            return;
        }
        loaded = true;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public void showAD() {
        if (!loaded) {
            return;
        }
        AdPlaceholder.show(context, AdPlaceholder.view(context, "GDT", posId, v -> listener.onADClick()),
                d -> listener.onADClose());
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward();
    }
}
