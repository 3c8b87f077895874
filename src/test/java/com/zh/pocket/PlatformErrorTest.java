package com.zh.pocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zh.pocket.ads.banner.BannerAD;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoAD;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;
import com.zh.pocket.ads.interstitial.InterstitialAD;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.ads.nativ.NativeAD;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;

import org.junit.Test;

import java.util.List;

/**
 * A GDT position for an app whose config has no GDT app id: each load fails on the platform.
 */
public class PlatformErrorTest extends AdServerTest {
    private static final String GDT_ERROR = "ADError{code=2003, message='GDT SDK not initialized'}";

    @Test
    public void banner() {
        initSDK("no_gdt");
        BannerAD ad = new BannerAD(activity, "2001");
        ad.setBannerADListener(record(BannerADListener.class));
        ad.loadAD(container);
        assertRetriedOnceThenFailed("onFailed");
    }

    @Test
    public void interstitial() {
        initSDK("no_gdt");
        InterstitialAD ad = new InterstitialAD(activity, "2001");
        ad.setInterstitialADListener(record(InterstitialADListener.class));
        ad.loadAD();
        assertRetriedOnceThenFailed("onFailed");
    }

    @Test
    public void nativeAD() {
        initSDK("no_gdt");
        NativeAD ad = new NativeAD(activity, container, "2001");
        ad.setNativeADListener(record(NativeADListener.class));
        ad.loadAD();
        assertRetriedOnceThenFailed("onFailed");
    }

    @Test
    public void rewardVideo() {
        initSDK("no_gdt");
        RewardVideoAD ad = new RewardVideoAD(activity, "2001");
        ad.setRewardVideoADListener(record(RewardVideoADListener.class));
        ad.loadAD();
        assertRetriedOnceThenFailed("onFailed");
    }

    @Test
    public void fullscreenVideo() {
        initSDK("no_gdt");
        FullscreenVideoAD ad = new FullscreenVideoAD(activity, "2001");
        ad.setFullscreenVideoADListener(record(FullscreenVideoADListener.class));
        ad.loadAD();
        assertRetriedOnceThenFailed("onError");
    }

    /** The first error is reported and the position asked again; only the second reaches the listener. */
    private void assertRetriedOnceThenFailed(String failed) {
        waitForCall(failed + " " + GDT_ERROR);
        assertEquals(1, calls.size());
        assertEquals(2, requests("/ad/info").size());
        waitFor(() -> requests("/ad/report/error").size() == 2);
        List<String> errors = requests("/ad/report/error");
        assertTrue(errors.get(0).contains(" fallback=false code=2003 message=GDT SDK not initialized "));
        assertTrue(errors.get(1).contains(" fallback=true code=2003 "));
    }
}
