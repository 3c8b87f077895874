/*
 * Callbacks of a fullscreen video ad; the GDT and KS ads fire onSuccess with onADLoaded when an ad
 * loads, and onVideoCached with onPreload once the video is cached.
 */
package com.zh.pocket.ads.fullscreen_video;

import com.zh.pocket.http.bean.ADError;

/**
 * 全屏视频广告回调
 */
public interface FullscreenVideoADListener {
    void onSuccess();

    void onADLoaded();

    void onVideoCached();

    void onSkippedVideo();

    void onVideoComplete();

    void onADShow();

    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onPreload();

    void onError(ADError error);
}
