/*
 * Wraps a platform-specific interstitial ad behind one object that the app loads, shows, closes
 * and destroys. loadAD clears the inherited fallback flag and requests ad info for posId. The info
 * handed to onADInfoLoaded names a source, and a factory builds a delegate for that source
 * together with an inner listener. That listener passes each event on to the app's listener and
 * adds click, exposure and error reports tied to requestToken. On the delegate's first failure one
 * new request is made; only a second failure reaches the app.
 */
package com.zh.pocket.ads.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.zh.pocket.http.bean.ADError;
import com.zh.pocket.http.bean.ADInfoBean;

import java.lang.ref.WeakReference;

import unnamed.BaseAD;
import unnamed.ADErrorCode;
import unnamed.IInterstitialAD;
import unnamed.InterstitialADManager;
import unnamed.LogUtils;

/**
 * Description:插屏广告
 **/
public class InterstitialAD extends BaseAD implements IInterstitialAD {
    /**
     * Null until ad info has been loaded, so close and show do nothing before then; each later
     * info load destroys it and builds a new one.
     */
    public IInterstitialAD delegate;
    /**
     * Weak so this object does not keep the activity alive; destroy clears and nulls it, after
     * which onADInfoLoaded builds no delegate.
     */
    public WeakReference<Activity> activityRef;
    public InterstitialADListener listener;
    public final String posId;

    public InterstitialAD(Activity activity, String posId) {
        this.activityRef = new WeakReference<>(activity);
        this.posId = posId;
    }

    public void setInterstitialADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    @Override
    public void close() {
        if (delegate != null) {
            delegate.close();
        }
    }

    @Override
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        listener = null;
    }

    @Override
    public void loadAD() {
        // Clearing fallback lets this load fail over once; without it, an object that already
        // retried would pass its first failure straight to the app.
        fallback = false;
        requestAd(posId);
    }

    @Override
    public void show() {
        if (delegate != null) {
            delegate.show();
        }
    }

    @Override
    public void onRequestADFailed() {
        if (this.listener != null) {
            listener.onFailed(ADErrorCode.REQUEST_AD_FAIL.toError());
        }
    }

    @Override
    public void onADInfoLoaded(ADInfoBean adInfo) {
        // Without a request token, click, exposure and error reports have nothing to tie to, so
        // loading stops here.
        if (TextUtils.isEmpty(adInfo.getRequest_token())) {
            LogUtils.log("获取到的广告信息异常，联系平台客服");
            onRequestADFailed();
            return;
        }
        requestToken = adInfo.getRequest_token();

        // If the activity has been collected or destroy has run, no delegate is built and no
        // callback reaches the app.
        if (activityRef != null && activityRef.get() != null) {
            // Destroys the delegate from an earlier load, or from the failed first attempt, before
            // it is replaced.
            if (delegate != null) {
                delegate.destroy();
            }
            delegate = InterstitialADManager.getInstance().getFactory().create(adInfo.getSource(), activityRef.get(), posId, new InterstitialADListener() {
                @Override
                public void onADClicked() {
                    if (listener != null) {
                        listener.onADClicked();
                    }
                    reportClick();
                }

                @Override
                public void onADClosed() {
                    if (listener != null) {
                        listener.onADClosed();
                    }
                }

                @Override
                public void onADExposure() {
                    if (listener != null) {
                        listener.onADExposure();
                    }
                    reportExposure();
                }

                @Override
                public void onAdLoader() {
                    if (listener != null) {
                        listener.onAdLoader();
                    }
                }

                @Override
                public void onFailed(ADError error) {
                    // Reported before the branch, with fallback telling the report whether this
                    // failure came from the retry.
                    reportError(fallback, error.getCode(), error.getMessage());
                    // Once a retry has happened, the error goes to the app.
                    if (fallback) {
                        if (listener != null) {
                            listener.onFailed(error);
                        }
                    } else {
                        // first failure: request again once so another platform can be tried
                        fallback = true;
                        requestAd(posId);
                        LogUtils.log("加载广告失败，切换其他平台广告，错误信息是：" + error.toString());
                    }
                }

                @Override
                public void onSuccess() {
                    // Sets the inherited status to -1 before the app is told of success.
                    status = -1;
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            });
            delegate.loadAD();
        }
    }
}
