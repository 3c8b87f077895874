/*
 * Callbacks a banner ad reports to the app; GDTBannerAD forwards its platform's receive, no-ad,
 * exposure and click events here.
 */
package com.zh.pocket.ads.banner;

import com.zh.pocket.http.bean.ADError;

/**
 * 横幅广告回调
 */
public interface BannerADListener {
    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onSuccess();

    void onFailed(ADError error);
}
