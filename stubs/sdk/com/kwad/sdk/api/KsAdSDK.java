/*
 * Stand-in for the KS ad SDK's entry point (not the real SDK): it keeps the app id, and the
 * stand-in ads load only once it got a non-empty one.
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static String appId;

    public static boolean init(Context context, SdkConfig config) {
        appId = config.getAppId();
        return isInitSuccess();
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static boolean isInitSuccess() {
        return appId != null && !appId.isEmpty();
    }

    public static String getAppId() {
        return appId;
    }
}
