/*
 * Loads one KS feed ad for a numeric position and shows its view in the container the caller
 * passes in. loadAD must run first: its callback keeps the first returned ad, wires that ad's
 * click, show and dislike events to the listener, and then signals onAdLoader. show places the
 * view only once that ad exists. show fills the container and the dislike handler empties it.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.http.bean.ADError;

import java.util.List;

/**
 * KS信息流广告，广告位ID即KS的数字广告位
 */
public class KSNativeAD extends PlatformAD<NativeADListener> implements INativeAD {
    /**
     * The view the ad is drawn into. It is emptied both before showing and when the user dismisses
     * the ad.
     */
    private final ViewGroup container;
    private KsFeedAd feedAd;

    public KSNativeAD(Activity activity, ViewGroup container, String posId, NativeADListener listener) {
        super(activity, posId, listener);
        this.container = container;
    }

    @Override
    public void loadAD() {
        // posId must parse as a decimal long. "3001" works, but a non-numeric ID throws
        // NumberFormatException before any request is made.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onFailed(new ADError(code, msg));
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> ads) {
                // Only the first ad of the returned batch is kept.
                feedAd = ads.get(0);
                feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onADClicked();
                    }

                    @Override
                    public void onAdShow() {
                        listener.onADExposure();
                    }

                    @Override
                    public void onDislikeClicked() {
                        //用户关闭广告，移除广告视图
                        container.removeAllViews();
                        listener.onADClosed();
                    }
                });
                // The load is reported only after the interaction listener is set, so the ad's
                // later events already have a route to the caller.
                listener.onAdLoader();
            }
        });
    }

    @Override
    public void show() {
        // Before a successful load feedAd is null, and show does nothing without telling the
        // listener.
        if (feedAd != null) {
            // Clearing first keeps repeated show calls from stacking several feed views in the
            // container.
            container.removeAllViews();
            container.addView(feedAd.getFeedView(activity));
        }
    }

    @Override
    public void destroy() {
    }
}
