/*
 * Loads one TT full screen video for a position and plays it in the activity passed to showAD.
 * Loading reports in two steps. When the ad object arrives, the listener hears onSuccess and
 * onADLoaded and the interaction listener is set. When the video is cached, the listener hears
 * onVideoCached and onPreload. showAD does nothing until the first step has stored the ad.
 * Failures go to onError, not onFailed.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;
import com.zh.pocket.http.bean.ADError;

/**
 * TT全屏视频广告
 */
public class TTFullscreenVideoAD extends PlatformAD<FullscreenVideoADListener> implements IFullscreenVideoAD {
    /**
     * Null until onFullScreenVideoAdLoad stores the ad.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public TTFullscreenVideoAD(Activity activity, String posId, FullscreenVideoADListener listener) {
        super(activity, posId, listener);
    }

    @Override
    public void loadAD() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // This listener type receives failures through onError, unlike the other ad types
                // here.
                listener.onError(new ADError(code, message));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenVideoAd = ad;
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // One show event is reported as both a show and an exposure, in that
                        // order.
                        listener.onADShow();
                        listener.onADExposure();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // Only a click on the video bar is forwarded as a click.
                        listener.onADClicked();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onADClosed();
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete();
                    }
                });
                listener.onSuccess();
                listener.onADLoaded();
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching is a separate callback that comes after the ad object arrives, so
                // onPreload always follows onADLoaded.
                listener.onVideoCached();
                listener.onPreload();
            }
        });
    }

    @Override
    public void showAD(Activity activity) {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public void destroy() {
    }
}
