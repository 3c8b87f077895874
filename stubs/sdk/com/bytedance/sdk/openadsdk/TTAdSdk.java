/*
 * Stand-in for the TT ad SDK's entry point (not the real SDK): it keeps the app id, and the
 * stand-in ads load only once it got a non-empty one.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static String appId;

    public static void init(Context context, TTAdConfig config) {
        appId = config.getAppId();
    }

    public static boolean isInitSuccess() {
        return appId != null && !appId.isEmpty();
    }

    public static String getAppId() {
        return appId;
    }
}
