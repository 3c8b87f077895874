/*
 * Stand-in for the TT ad SDK's ad loader (not the real SDK): a load before the SDK got an app id
 * answers onError; else the ad is delivered at once, and a video is cached at once.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    private void loadExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (ready(listener)) {
            // Hands the ad back synchronously inside the load call, whereas the real TT SDK
            // requests ads over the network and calls the listener back later.
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, adSlot.getCodeId())));
        }
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (ready(listener)) {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot.getCodeId()));
            listener.onRewardVideoCached();
        }
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (ready(listener)) {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(adSlot.getCodeId()));
            listener.onFullScreenVideoCached();
        }
    }

    private static boolean ready(ErrorListener listener) {
        if (!TTAdSdk.isInitSuccess()) {
            listener.onError(4000, "TT SDK not initialized");
        }
        return TTAdSdk.isInitSuccess();
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
