/*
 * Loads one TT express interstitial for a position and opens it over the construction activity
 * when show is called. When the ad arrives it is stored, onAdLoader is signalled, its events are
 * wired to the listener, and render is started. onSuccess follows only when rendering succeeds, so
 * callers see onAdLoader before onSuccess. show does nothing until an ad has been stored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.http.bean.ADError;

import java.util.List;

/**
 * TT插屏广告
 */
public class TTInterstitialAD extends PlatformAD<InterstitialADListener> implements IInterstitialAD {
    /**
     * Null until a load succeeds; show checks it.
     */
    private TTNativeExpressAd interactionAd;

    public TTInterstitialAD(Activity activity, String posId, InterstitialADListener listener) {
        super(activity, posId, listener);
    }

    @Override
    public void loadAD() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFailed(new ADError(code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the batch is kept.
                interactionAd = ads.get(0);
                // Signalled before the listener is attached and before render. This fixes the
                // order onAdLoader then onSuccess that the interstitial test asserts.
                listener.onAdLoader();
                interactionAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        listener.onADClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        listener.onADExposure();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Success is tied to render success, not to the load.
                        listener.onSuccess();
                    }

                    @Override
                    public void onAdDismiss() {
                        // Dismissing the interstitial is reported as a close.
                        listener.onADClosed();
                    }
                });
                // Rendering starts at load time, not in show.
                interactionAd.render();
            }
        });
    }

    @Override
    public void show() {
        if (interactionAd != null) {
            interactionAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void destroy() {
    }
}
