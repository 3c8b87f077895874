/*
 * Fullscreen video ad on the KS platform: loadAD asks the KS load manager for an ad at the scene
 * built from posId, and on success keeps the first ad, attaches an interaction listener that
 * forwards clicks, dismissal, play start and play end, and then reports the load. showAD presents
 * the kept ad and does nothing until a load has succeeded. Load errors reach the app through
 * onError with the KS code and message.
 */
package unnamed;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;
import com.zh.pocket.http.bean.ADError;

import java.util.List;

/**
 * KS全屏视频广告，广告位ID即KS的数字广告位
 */
public class KSFullscreenVideoAD extends PlatformAD<FullscreenVideoADListener> implements IFullscreenVideoAD {
    private KsFullScreenVideoAd fullScreenVideoAd;

    public KSFullscreenVideoAD(Activity activity, String posId, FullscreenVideoADListener listener) {
        super(activity, posId, listener);
    }

    @Override
    public void loadAD() {
        // posId must be a decimal number such as "123"; a non-numeric or null id throws
        // NumberFormatException here, before any request or callback.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(new ADError(code, msg));
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
                fullScreenVideoAd = ads.get(0);
                // The listener is set before onSuccess fires, so a showAD called from inside the
                // load callbacks already has its events wired.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onADClicked();
                    }

                    @Override
                    public void onPageDismiss() {
                        listener.onADClosed();
                    }

                    @Override
                    public void onVideoPlayStart() {
                        // Play start stands in for both show and exposure: the app gets onADShow
                        // and then onADExposure.
                        listener.onADShow();
                        listener.onADExposure();
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        listener.onVideoComplete();
                    }
                });
                //KS的视频随广告一起下发，加载即缓存完成
                listener.onSuccess();
                listener.onADLoaded();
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
