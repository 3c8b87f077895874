/*
 * Starts the SDK first with an app the server does not know, then with the no_gdt config. It
 * checks the saved ad_config preference and each platform SDK's app id. The failed start stores no
 * config and gives no platform an id. The known app's config is stored as JSON; TT and KS receive
 * their ids, and GDT, whose id is empty, gets none.
 */
package com.zh.pocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTADManager;

import org.junit.Test;

import unnamed.SPUtils;

public class PocketSdkTest extends AdServerTest {

    @Test
    public void initSDKStartsThePlatformsOfTheAppsConfig() {
        PocketSdk.initSDK(activity, "test", "nobody");
        waitFor(() -> lastLog().startsWith("广告初始化失败"));
        assertEquals("广告初始化失败：unknown app nobody", lastLog());
        assertNull(SPUtils.getString("ad_config"));
        assertNull(TTAdSdk.getAppId());
        assertNull(GDTADManager.getInstance().getAppId());
        assertNull(KsAdSDK.getAppId());

        initSDK("no_gdt");
        assertEquals("{\"tt_app_id\":\"5000001\",\"gdt_app_id\":\"\",\"ks_app_id\":\"500100001\"}",
                SPUtils.getString("ad_config"));
        assertEquals("5000001", TTAdSdk.getAppId());
        assertNull(GDTADManager.getInstance().getAppId());
        assertEquals("500100001", KsAdSDK.getAppId());
        // Index 1 is the second /ad/config request, the one for no_gdt; index 0 was the failed
        // request for nobody.
        assertEquals("/ad/config app_id=no_gdt app_id=no_gdt channel=test package=" + activity.getPackageName(),
                requests("/ad/config").get(1));
    }
}
