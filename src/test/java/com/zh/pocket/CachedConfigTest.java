/*
 * Checks that a config saved by an earlier run sets the GDT app ID as soon as initSDK runs. It
 * also checks that the config fetched from the server later replaces both the saved copy and the
 * app ID.
 */
package com.zh.pocket;

import static org.junit.Assert.assertEquals;

import com.qq.e.comm.managers.GDTADManager;

import org.junit.Test;

import unnamed.SPUtils;

public class CachedConfigTest extends AdServerTest {

    @Test
    public void aConfigFromAnEarlierRunStartsThePlatformsAtOnce() {
        // Writes a config in advance, holding only a GDT app ID, as an earlier run would have left
        // it.
        SPUtils.putString("ad_config", "{\"gdt_app_id\":\"cached\"}");
        PocketSdk.initSDK(activity, "test", "demo");
        assertEquals("cached", GDTADManager.getInstance().getAppId());

        // Waits until the saved config no longer contains "cached", which means the server's copy
        // has been written.
        waitFor(() -> !SPUtils.getString("ad_config").contains("cached"));
        assertEquals("1100000001", GDTADManager.getInstance().getAppId());
    }
}
