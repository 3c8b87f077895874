/*
 * Interstitial ad on the KS platform: loadAD requests an ad for the scene built from posId, keeps
 * the first one, wires its interaction listener and then fires onAdLoader and onSuccess. show
 * presents it over the inherited activity field rather than one given at show time, and does
 * nothing before a successful load.
 */
package unnamed;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.http.bean.ADError;

import java.util.List;

/**
 * KS插屏广告，广告位ID即KS的数字广告位
 */
public class KSInterstitialAD extends PlatformAD<InterstitialADListener> implements IInterstitialAD {
    private KsInterstitialAd interstitialAd;

    public KSInterstitialAD(Activity activity, String posId, InterstitialADListener listener) {
        super(activity, posId, listener);
    }

    @Override
    public void loadAD() {
        // Same numeric posId rule as KSFullscreenVideoAD: a non-numeric id throws
        // NumberFormatException from loadAD itself.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onFailed(new ADError(code, msg));
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
                interstitialAd = ads.get(0);
                interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onADClicked();
                    }

                    @Override
                    public void onAdShow() {
                        // KS onAdShow is the only source of onADExposure for this ad.
                        listener.onADExposure();
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onADClosed();
                    }
                });
                // The listener is attached before these callbacks, so a show triggered from
                // onSuccess reports its events.
                listener.onAdLoader();
                listener.onSuccess();
            }
        });
    }

    @Override
    public void show() {
        if (interstitialAd != null) {
            interstitialAd.showInterstitialAd(activity);
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void destroy() {
    }
}
