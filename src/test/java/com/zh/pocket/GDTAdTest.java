package com.zh.pocket;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.ADErrorCode;

/**
 * Each ad type on a position that GDT serves, for an app with all platforms on.
 */
public class GDTAdTest extends AdServerTest {

    @Test
    public void bannerShowsInTheContainerAndReports() {
        initSDK("demo");
        BannerAD banner = new BannerAD(activity, "2001");
        banner.setBannerADListener(record(BannerADListener.class));
        banner.loadAD(container);
        waitForCall("onADExposure");
        assertEquals(List.of("onSuccess", "onADExposure"), calls);
        assertEquals(1, container.getChildCount());
        waitForReport("exposure", banner);

        container.getChildAt(0).performClick();
        waitForCall("onADClicked");
        waitForReport("click", banner);
    }

    @Test
    public void bannerNeedsAContainerAndAKnownPosition() {
        initSDK("demo");
        BannerAD banner = new BannerAD(activity, "9999");
        banner.setBannerADListener(record(BannerADListener.class));
        banner.loadAD(null);
        assertEquals("container容器不能为空", lastLog());

        banner.loadAD(container);
        waitForCall("onFailed " + ADErrorCode.REQUEST_AD_FAIL.toError());
        assertEquals(1, requests("/ad/info").size());
        assertEquals(1, calls.size());
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        initSDK("demo");
        InterstitialAD ad = new InterstitialAD(activity, "2001");
        ad.setInterstitialADListener(record(InterstitialADListener.class));
        ad.loadAD();
        waitForCall("onSuccess");
        assertEquals(List.of("onAdLoader", "onSuccess"), calls);

        ad.show();
        waitForCall("onADExposure");
        waitForReport("exposure", ad);
        dialogAd().performClick();
        waitForCall("onADClicked");
        waitForReport("click", ad);
        ad.close();
        waitForCall("onADClosed");
    }

    @Test
    public void nativeShowsInItsContainer() {
        initSDK("demo");
        NativeAD ad = new NativeAD(activity, container, "2001");
        ad.setNativeADListener(record(NativeADListener.class));
        ad.loadAD();
        waitForCall("onAdLoader");
        assertEquals(0, container.getChildCount());

        ad.show();
        waitForCall("onADExposure");
        waitForReport("exposure", ad);
        container.getChildAt(0).performClick();
        waitForCall("onADClicked");
        waitForReport("click", ad);
    }

    @Test
    public void rewardVideoPlaysToTheRewardAndCloses() {
        initSDK("demo");
        RewardVideoAD ad = new RewardVideoAD(activity, "2001");
        ad.setRewardVideoADListener(record(RewardVideoADListener.class));
        ad.loadAD();
        waitForCall("onPreload");
        assertEquals(List.of("onSuccess", "onADLoaded", "onVideoCached", "onPreload"), calls);

        ad.showAD();
        assertEquals(List.of("onADShow", "onADExpose", "onVideoComplete", "onReward"), calls.subList(4, 8));
        waitForReport("exposure", ad);
        waitForReport("video_complete", ad);
        ShadowDialog.getLatestDialog().dismiss();
        waitForCall("onADClosed");
    }

    @Test
    public void fullscreenVideoShowsOnceCached() {
        initSDK("demo");
        FullscreenVideoAD ad = new FullscreenVideoAD(activity, "2001");
        ad.setFullscreenVideoADListener(record(FullscreenVideoADListener.class));
        ad.loadAD();
        waitForCall("onVideoComplete");
        assertEquals(List.of("onSuccess", "onADLoaded", "onVideoCached", "onPreload", "onADShow", "onADExposure",
                "onVideoComplete"), calls);
        waitForReport("exposure", ad);
        waitForReport("video_complete", ad);
    }
}
