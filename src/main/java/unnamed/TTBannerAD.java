/*
 * Loads one TT express banner for a position and puts its view straight into the container passed
 * to loadAD, so there is no separate show step. The first returned ad gets a listener that
 * forwards clicks and shows. onSuccess is reported only when rendering succeeds. The ad's view is
 * added to the container before render is requested.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.http.bean.ADError;

import java.util.List;

/**
 * TT横幅广告
 */
public class TTBannerAD extends PlatformAD<BannerADListener> implements IBannerAD {

    public TTBannerAD(Activity activity, String posId, BannerADListener listener) {
        super(activity, posId, listener);
    }

    @Override
    public void loadAD(final ViewGroup container) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFailed(new ADError(code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the batch is used.
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                        // Here success means the banner has rendered. A completed load by itself
                        // sends nothing to the listener.
                        listener.onSuccess();
                    }
                });
                // The view must be in the container before render runs, and the banner test
                // expects exactly one child after loading.
                container.addView(ad.getExpressAdView());
                ad.render();
            }
        });
    }

    @Override
    public void destroy() {
    }
}
