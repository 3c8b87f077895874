/*
 * Loads one TT express feed ad for a position and draws it into the container passed in at
 * construction. loadAD stores the first ad, forwards its click and show events, and signals
 * onAdLoader without rendering. show clears the container, adds the ad's view, and only then
 * renders it. Render success triggers no listener call, so onAdLoader is the only load signal.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.http.bean.ADError;

import java.util.List;

/**
 * TT信息流广告
 */
public class TTNativeAD extends PlatformAD<NativeADListener> implements INativeAD {
    /**
     * The view shown into. show empties it before adding the ad.
     */
    private final ViewGroup container;
    private TTNativeExpressAd expressAd;

    public TTNativeAD(Activity activity, ViewGroup container, String posId, NativeADListener listener) {
        super(activity, posId, listener);
        this.container = container;
    }

    @Override
    public void loadAD() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFailed(new ADError(code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the batch is kept.
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        listener.onADClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        listener.onADExposure();
                    }

                    // Render success is not passed on. The exposure event is the next thing the
                    // caller hears after onAdLoader.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }
                });
                // Reported before any render, while the container is still empty; the feed test
                // checks a child count of 0 at this point.
                listener.onAdLoader();
            }
        });
    }

    @Override
    public void show() {
        if (expressAd != null) {
            // Clearing first keeps repeated show calls from stacking views in the container.
            container.removeAllViews();
            container.addView(expressAd.getExpressAdView());
            // The view is placed in the container before render is requested.
            expressAd.render();
        }
    }

    @Override
    public void destroy() {
    }
}
