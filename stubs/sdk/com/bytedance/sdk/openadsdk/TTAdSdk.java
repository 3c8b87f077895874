/*
 * Stand-in for the TT ad SDK's entry point (not the real SDK): it keeps the app id, and the
 * stand-in ads load only once it got a non-empty one.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static String appId;

    public static TTAdManager init(Context context, TTAdConfig config) {
        appId = config.getAppId();
        return AD_MANAGER;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public static boolean isInitSuccess() {
        return appId != null && !appId.isEmpty();
    }

    public static String getAppId() {
        return appId;
    }
}
