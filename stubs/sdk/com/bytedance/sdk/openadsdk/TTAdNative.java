/*
 * Stand-in for the TT ad SDK's ad loader (not the real SDK): a load before the SDK got an app id
 * answers onError; else the ad is delivered at once, and a video is cached at once.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final int NOT_INITIALIZED = 4000;
    private static final String NOT_INITIALIZED_MESSAGE = "TT SDK not initialized";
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
        if (!TTAdSdk.isInitSuccess()) {
            listener.onError(NOT_INITIALIZED, NOT_INITIALIZED_MESSAGE);
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, adSlot.getCodeId())));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (!TTAdSdk.isInitSuccess()) {
            listener.onError(NOT_INITIALIZED, NOT_INITIALIZED_MESSAGE);
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot.getCodeId()));
        listener.onRewardVideoCached();
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (!TTAdSdk.isInitSuccess()) {
            listener.onError(NOT_INITIALIZED, NOT_INITIALIZED_MESSAGE);
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(adSlot.getCodeId()));
        listener.onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
