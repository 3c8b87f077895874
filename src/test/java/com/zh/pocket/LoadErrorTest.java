/*
 * Runs each ad type against positions that fail under the gdt_only config. It checks the recorded
 * listener calls and the requests the ad server received. A platform failure is reported, /ad/info
 * is asked again, and only the second failure reaches the listener. calls and requests come from
 * AdServerTest: calls is compared with callback names and with "onFailed " followed by an error's
 * text, and requests(path) gives the server's requests to that path. Waits are needed because
 * reports and callbacks arrive after the load call returns.
 */
package com.zh.pocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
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
import com.zh.pocket.http.bean.ADError;
import com.zh.pocket.http.bean.ADInfoBean;

import org.junit.Test;

import java.util.List;

import unnamed.ADErrorCode;

/**
 * Loads that fail or can't go on. The app's config has only GDT on, so a TT or KS position fails
 * on the platform.
 */
public class LoadErrorTest extends AdServerTest {
    /**
     * Its text is compared with the recorded onFailed call, so the code and message must match
     * what the TT loader answers before its SDK has an app id.
     */
    private static final ADError TT_ERROR = new ADError(4000, "TT SDK not initialized");

    @Test
    public void bannerNeedsAContainerAndAKnownPosition() {
        initSDK("gdt_only");
        BannerAD banner = new BannerAD(activity, "9999");
        banner.setBannerADListener(record(BannerADListener.class));
        banner.loadAD(null);
        // The null load sends no request and calls no listener. The counts below, one /ad/info
        // request and one call, both come from the second load.
        assertEquals("container容器不能为空", lastLog());

        banner.loadAD(container);
        // The server cannot serve position 9999, so the load fails with REQUEST_AD_FAIL. Only one
        // /ad/info request is made, so this failure is not retried.
        waitForCall("onFailed " + ADErrorCode.REQUEST_AD_FAIL.toError());
        assertEquals(1, requests("/ad/info").size());
        assertEquals(1, calls.size());
    }

    @Test
    public void bannerRetriesOnceThenFails() {
        initSDK("gdt_only");
        BannerAD ad = new BannerAD(activity, "1001");
        ad.setBannerADListener(record(BannerADListener.class));
        ad.loadAD(container);
        assertRetriedOnceThenFailed("onFailed");
    }

    @Test
    public void interstitialRetriesOnceThenFails() {
        initSDK("gdt_only");
        InterstitialAD ad = new InterstitialAD(activity, "1001");
        ad.setInterstitialADListener(record(InterstitialADListener.class));
        ad.loadAD();
        assertRetriedOnceThenFailed("onFailed");
    }

    @Test
    public void nativeRetriesOnceThenFails() {
        initSDK("gdt_only");
        NativeAD ad = new NativeAD(activity, container, "1001");
        ad.setNativeADListener(record(NativeADListener.class));
        ad.loadAD();
        assertRetriedOnceThenFailed("onFailed");
    }

    @Test
    public void rewardVideoRetriesOnceThenFails() {
        initSDK("gdt_only");
        RewardVideoAD ad = new RewardVideoAD(activity, "1001");
        ad.setRewardVideoADListener(record(RewardVideoADListener.class));
        ad.loadAD();
        assertRetriedOnceThenFailed("onFailed");
    }

    @Test
    public void fullscreenVideoRetriesOnceThenFails() {
        initSDK("gdt_only");
        FullscreenVideoAD ad = new FullscreenVideoAD(activity, "1001");
        ad.setFullscreenVideoADListener(record(FullscreenVideoADListener.class));
        ad.loadAD();
        // The full-screen video listener reports a failure through onError, not onFailed.
        assertRetriedOnceThenFailed("onError");
    }

    @Test
    public void theRetryMayGoToAnotherPlatform() {
        initSDK("gdt_only");
        InterstitialAD ad = new InterstitialAD(activity, "1201");
        ad.setInterstitialADListener(record(InterstitialADListener.class));
        ad.loadAD();
        waitForCall("onSuccess");
        // The first answer failed on the platform with code 4000, yet the listener sees only the
        // load and the success of the retry.
        assertEquals(List.of("onAdLoader", "onSuccess"), calls);
        // The error report is sent asynchronously, so the test waits for it instead of asserting
        // at once.
        waitFor(() -> requests("/ad/report/error").size() == 1);
        assertTrue(requests("/ad/report/error").get(0).contains(" fallback=false code=4000 "));
    }

    @Test
    public void eachLoadRetriesOnce() {
        initSDK("gdt_only");
        RewardVideoAD rewardVideo = new RewardVideoAD(activity, "1001");
        rewardVideo.setRewardVideoADListener(record(RewardVideoADListener.class));
        rewardVideo.loadAD();
        waitForCall("onFailed " + TT_ERROR);
        rewardVideo.loadAD();
        waitFor(() -> calls.size() == 2);
        // Each load makes its own first try and retry: two loads times two requests gives 4. The
        // interstitial's two loads bring the total to 8.
        assertEquals(4, requests("/ad/info").size());

        InterstitialAD interstitial = new InterstitialAD(activity, "1001");
        interstitial.setInterstitialADListener(record(InterstitialADListener.class));
        interstitial.loadAD();
        waitFor(() -> calls.size() == 3);
        interstitial.loadAD();
        waitFor(() -> calls.size() == 4);
        assertEquals(8, requests("/ad/info").size());
    }

    @Test
    public void aVideoAdWithoutItsActivityShowsAndLoadsNothing() {
        ADInfoBean info = new Gson().fromJson("{source:2,request_token:t}", ADInfoBean.class);
        RewardVideoAD rewardVideo = new RewardVideoAD(activity, "2001");
        // No initSDK runs here, and nothing is asserted. The test passes if showing before a load
        // and delivering ad info after destroy throw nothing.
        rewardVideo.showAD();
        rewardVideo.destroy();
        rewardVideo.onADInfoLoaded(info);
        FullscreenVideoAD fullscreenVideo = new FullscreenVideoAD(activity, "2001");
        fullscreenVideo.showAD(activity);
        //the activity was collected, then the ad destroyed, before the ad info arrived
        fullscreenVideo.activityRef.clear();
        fullscreenVideo.onADInfoLoaded(info);
        fullscreenVideo.destroy();
        fullscreenVideo.onADInfoLoaded(info);
    }

    @Test
    public void aKSErrorReachesTheListenerWithItsCodeAndMessage() {
        initSDK("gdt_only");
        NativeAD ad = new NativeAD(activity, container, "3001");
        ad.setNativeADListener(record(NativeADListener.class));
        ad.loadAD();
        // A KS position fails with the KS loader's code 40003, which shows that the listener gets
        // the platform's own code and message.
        assertRetriedOnceThenFailed("onFailed", 40003, "KS SDK not initialized");
    }

    private void assertRetriedOnceThenFailed(String failed) {
        assertRetriedOnceThenFailed(failed, 4000, "TT SDK not initialized");
    }

    /** The first error is reported and the position asked again; only the second reaches the listener. */
    private void assertRetriedOnceThenFailed(String failed, int code, String message) {
        waitForCall(failed + " " + new ADError(code, message));
        assertEquals(1, calls.size());
        // One listener call against two /ad/info requests shows that the first failure was kept
        // from the listener.
        assertEquals(2, requests("/ad/info").size());
        waitFor(() -> requests("/ad/report/error").size() == 2);
        List<String> errors = requests("/ad/report/error");
        assertTrue(errors.get(0).contains(" fallback=false code=" + code + " message=" + message + " "));
        // Only the first report is checked for the message; the retry's report is checked for
        // fallback=true and the code.
        assertTrue(errors.get(1).contains(" fallback=true code=" + code + " "));
    }
}
