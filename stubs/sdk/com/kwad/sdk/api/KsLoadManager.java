/*
 * Stand-in for the KS ad SDK's ad loader (not the real SDK): a load before the SDK got an app id
 * answers onError; else the ad is delivered at once, a video cached.
 */
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (ready(listener)) {
            // Delivers a one-ad list synchronously inside the load call, whereas the real KS SDK
            // loads ads over the network and calls back later.
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene.getPosId())));
        }
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (ready(listener)) {
            listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(scene.getPosId())));
        }
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (ready(listener)) {
            listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd(scene.getPosId())));
        }
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (ready(listener)) {
            listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd(scene.getPosId())));
        }
    }

    private static boolean ready(ErrorListener listener) {
        if (!KsAdSDK.isInitSuccess()) {
            listener.onError(40003, "KS SDK not initialized");
        }
        return KsAdSDK.isInitSuccess();
    }

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }
}
