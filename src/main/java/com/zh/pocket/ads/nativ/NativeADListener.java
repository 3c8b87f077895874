/*
 * Callbacks of a native ad; onAdLoader means an ad view is held and INativeAD.show can place it.
 */
package com.zh.pocket.ads.nativ;

import com.zh.pocket.http.bean.ADError;

/**
 * 信息流广告回调
 */
public interface NativeADListener {
    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onAdLoader();

    void onFailed(ADError error);
}
