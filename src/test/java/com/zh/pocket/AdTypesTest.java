/*
 * Runs each ad type through load, show, click and close against a local ad server, once per
 * platform. Each test checks the exact order of listener calls, and that exposure and click
 * reports reach the server with the ad's request token. Every test starts the SDK for app "demo".
 * The position ID picks which platform serves the ad, so the same test code exercises the TT, GDT
 * and KS classes.
 */
package com.zh.pocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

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

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Each ad type on a position that one platform serves, for an app with all platforms on.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdTypesTest extends AdServerTest {
    private final String platform;
    private final String posId;

    public AdTypesTest(String platform, String posId) {
        this.platform = platform;
        this.posId = posId;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> platforms() {
        // Each row becomes one run named by its first element. For example, "KS" runs every test
        // with posId "3001".
        return List.of(new Object[]{"TT", "1001"}, new Object[]{"GDT", "2001"}, new Object[]{"KS", "3001"});
    }

    @Test
    public void bannerShowsInTheContainerAndReports() {
        initSDK("demo");
        BannerAD banner = new BannerAD(activity, posId);
        banner.setBannerADListener(record(BannerADListener.class));
        banner.loadAD(container);
        // The refusal's IllegalArgumentException is expected to escape from the wait, where the
        // main looper runs the SDK's callbacks.
        if (platform.equals("KS")) {
            //KS has no banner: its source is refused
            assertThrows(IllegalArgumentException.class, () -> waitForCall("onSuccess"));
            return;
        }
        waitForCall("onADExposure");
        // Exactly these two calls, in this order: render success, then exposure. Banners have no
        // separate load-only call.
        assertEquals(List.of("onSuccess", "onADExposure"), calls);
        // loadAD alone adds the ad view, because banners need no show call.
        assertEquals(1, container.getChildCount());
        waitForReport("exposure", banner);

        // clickAd walks down to the first leaf under the container, which is the ad's placeholder
        // view.
        clickAd(container);
        waitForCall("onADClicked");
        waitForReport("click", banner);
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        initSDK("demo");
        InterstitialAD ad = new InterstitialAD(activity, posId);
        ad.setInterstitialADListener(record(InterstitialADListener.class));
        ad.loadAD();
        waitForCall("onSuccess");
        // The load signal must come before the render success, and nothing else may arrive before
        // show.
        assertEquals(List.of("onAdLoader", "onSuccess"), calls);

        ad.show();
        waitForCall("onADExposure");
        waitForReport("exposure", ad);
        // The interstitial opens in a dialog, so the click goes to the dialog's content rather
        // than to the container.
        clickAd(dialogContent());
        waitForCall("onADClicked");
        waitForReport("click", ad);
        // Dismissing the dialog triggers the close event.
        ShadowDialog.getLatestDialog().dismiss();
        waitForCall("onADClosed");
    }

    @Test
    public void nativeShowsInItsContainerAndCloses() {
        initSDK("demo");
        NativeAD ad = new NativeAD(activity, container, posId);
        ad.setNativeADListener(record(NativeADListener.class));
        ad.loadAD();
        waitForCall("onAdLoader");
        // Loading alone must leave the container empty; the view appears only on show.
        assertEquals(0, container.getChildCount());

        ad.show();
        waitForCall("onADExposure");
        waitForReport("exposure", ad);
        clickAd(container);
        waitForCall("onADClicked");
        waitForReport("click", ad);
        if (platform.equals("KS")) {
            //the feed ad's close control
            ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
            waitForCall("onADClosed");
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void rewardVideoPlaysToTheRewardAndCloses() {
        initSDK("demo");
        RewardVideoAD ad = new RewardVideoAD(activity, posId);
        ad.setRewardVideoADListener(record(RewardVideoADListener.class));
        ad.loadAD();
        waitForCall("onPreload");
        // All four load-stage calls arrive, in this order, before showAD.
        assertEquals(List.of("onSuccess", "onADLoaded", "onVideoCached", "onPreload"), calls);

        ad.showAD();
        // Indices 4 to 7 come right after the four load calls. They are asserted without waiting,
        // so they must already be recorded when showAD returns.
        assertEquals(List.of("onADShow", "onADExpose", "onVideoComplete", "onReward"), calls.subList(4, 8));
        waitForReport("exposure", ad);
        waitForReport("video_complete", ad);
        clickAd(dialogContent());
        waitForReport("click", ad);
        ShadowDialog.getLatestDialog().dismiss();
        waitForCall("onADClosed");
    }

    @Test
    public void fullscreenVideoShowsOnceCached() {
        initSDK("demo");
        FullscreenVideoAD ad = new FullscreenVideoAD(activity, posId);
        ad.setFullscreenVideoADListener(record(FullscreenVideoADListener.class));
        ad.loadAD();
        // showAD is never called, so the play events have to follow the load calls on their own,
        // in a single list.
        waitForCall("onVideoComplete");
        assertEquals(List.of("onSuccess", "onADLoaded", "onVideoCached", "onPreload", "onADShow", "onADExposure",
                "onVideoComplete"), calls);
        waitForReport("exposure", ad);
        waitForReport("video_complete", ad);
        clickAd(dialogContent());
        waitForReport("click", ad);
        ShadowDialog.getLatestDialog().dismiss();
        waitForCall("onADClosed");
    }
}
