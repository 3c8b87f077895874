/*
 * Stand-in for the GDT ad SDK's entry point (not the real SDK): it keeps the app id, and the
 * stand-in ads load only once it got a non-empty one.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return isInitialized();
    }

    public boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }

    public String getAppId() {
        return appId;
    }
}
