/*
 * Callbacks of an interstitial ad; the GDT and KS ads call onAdLoader and then onSuccess, back to
 * back, when an ad loads.
 */
package com.zh.pocket.ads.interstitial;

import com.zh.pocket.http.bean.ADError;

/**
 * 插屏广告回调
 */
public interface InterstitialADListener {
    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onAdLoader();

    void onFailed(ADError error);

    void onSuccess();
}
