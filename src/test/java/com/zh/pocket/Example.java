/*
 * Drives one ad of each of the five types through loading, showing and closing on a Robolectric
 * activity. Each step waits for a named callback before the next one starts. Every listener is a
 * dynamic proxy that prints each call and adds it to the shared heard set. await checks that set
 * while idle keeps pumping the main looper. The steps must stay in this order because each dismiss
 * acts on the latest dialog, which must be the one the preceding show opened.
 */
package com.zh.pocket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

/**
 * The host app's part, run under Robolectric against a running ad server (see README):
 * it starts the SDK, then loads and shows each ad type and prints every callback it hears. Position
 * 1001 is served by TT, 2001 by GDT, 3001 by KS (stubs/server/ad-server.properties).
 * mvn -q test -Dtest=Example -Dad.server.url=http://127.0.0.1:8080/
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Holds one key per callback heard, as "<ad>.<method>", for example "interstitial.onSuccess".
     * Keys are never removed, so a callback heard once counts for every later await in the run.
     */
    private final Set<String> heard = new HashSet<>();

    @Test
    public void run() {
        // Sends android.util.Log output to stdout, so the SDK's log lines print alongside the
        // callback lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bannerContainer = new FrameLayout(activity);
        FrameLayout nativeContainer = new FrameLayout(activity);
        layout.addView(bannerContainer);
        layout.addView(nativeContainer);
        // Putting both containers in the content view attaches them to the activity's window
        // before any ad view is added to them.
        activity.setContentView(layout);

        PocketSdk.initSDK(activity, "example", "demo");
        // No listener is set for initialization, so the test pumps the looper for a fixed second
        // rather than waiting on a callback.
        idle(1000);

        BannerAD banner = new BannerAD(activity, "2001");
        banner.setBannerADListener(listener(BannerADListener.class, "banner"));
        banner.loadAD(bannerContainer);
        await("banner.onADExposure");

        InterstitialAD interstitial = new InterstitialAD(activity, "1001");
        interstitial.setInterstitialADListener(listener(InterstitialADListener.class, "interstitial"));
        interstitial.loadAD();
        await("interstitial.onSuccess");
        // show is called only after onSuccess has been heard.
        interstitial.show();
        await("interstitial.onADExposure");
        // Dismissing the latest dialog plays the user closing the interstitial; onADClosed is then
        // expected.
        ShadowDialog.getLatestDialog().dismiss();
        await("interstitial.onADClosed");

        NativeAD nativeAD = new NativeAD(activity, nativeContainer, "3001");
        nativeAD.setNativeADListener(listener(NativeADListener.class, "native"));
        nativeAD.loadAD();
        // The key must match the listener method's exact name, onAdLoader, because keys are built
        // from method.getName().
        await("native.onAdLoader");
        nativeAD.show();
        await("native.onADExposure");

        RewardVideoAD rewardVideo = new RewardVideoAD(activity, "2001");
        rewardVideo.setRewardVideoADListener(listener(RewardVideoADListener.class, "reward video"));
        rewardVideo.loadAD();
        await("reward video.onPreload");
        rewardVideo.showAD();
        await("reward video.onReward");
        ShadowDialog.getLatestDialog().dismiss();
        await("reward video.onADClosed");

        FullscreenVideoAD fullscreenVideo = new FullscreenVideoAD(activity, "2001");
        fullscreenVideo.setFullscreenVideoADListener(listener(FullscreenVideoADListener.class, "fullscreen video"));
        fullscreenVideo.loadAD();
        // No show call comes before this wait, so the run expects the video to complete after
        // loadAD alone.
        await("fullscreen video.onVideoComplete");
        ShadowDialog.getLatestDialog().dismiss();
        await("fullscreen video.onADClosed");
    }

    /** A listener that prints each callback it hears. */
    private <T> T listener(Class<T> type, String ad) {
        // Returning null suits the void callbacks. A proxied method that returns a primitive would
        // make the proxy throw instead.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Prints only the first argument, for example "banner onFailed <error>". args is null
            // for a method that takes no arguments, and then only the name is printed.
            System.out.println(ad + " " + method.getName() + (args == null ? "" : " " + args[0]));
            heard.add(ad + "." + method.getName());
            return null;
        }));
    }

    /** Lets the app's main looper run until the callback is heard, for five seconds at most. */
    private void await(String callback) {
        // Up to 50 rounds of idle(100), about five seconds. The check runs before each round, so a
        // callback that was already heard returns at once.
        for (int i = 0; i < 50 && !heard.contains(callback); i++) {
            idle(100);
        }
        assertTrue("no " + callback + " within five seconds", heard.contains(callback));
    }

    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Pumps the looper again and again for the given wall time rather than once, so tasks
        // posted later from other threads also run, with 10 ms sleeps between rounds.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted sleep ends the test as a failure.
                throw new AssertionError(e);
            }
        }
    }
}
