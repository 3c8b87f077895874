/*
 * Stand-in for the GDT ad SDK's listener of an interstitial's video (not the real SDK).
 */
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialMediaListener {
    void onVideoComplete();
}
