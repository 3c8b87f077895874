/*
 * Follows the same load-and-fallback flow as the interstitial class, for native ads shown in a
 * container the caller supplies. loadAD resets fallback and requests ad info for posId.
 * onADInfoLoaded checks the request token, then has a factory build a platform delegate for the
 * info's source, passing the activity, container and posId. An inner listener passes events on to
 * the app and reports clicks, exposures and errors. The first delegate failure triggers one more
 * request, and the second goes to the app.
 */
package com.zh.pocket.ads.nativ;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zh.pocket.http.bean.ADError;
import com.zh.pocket.http.bean.ADInfoBean;

import java.lang.ref.WeakReference;

import unnamed.BaseAD;
import unnamed.ADErrorCode;
import unnamed.INativeAD;
import unnamed.LogUtils;
import unnamed.NativeADManager;

public class NativeAD extends BaseAD implements INativeAD {
    public INativeAD delegate;
    public WeakReference<Activity> activityRef;
    /**
     * Passed unchanged to each delegate the factory creates; this class adds no views to it
     * itself.
     */
    public final ViewGroup container;
    public NativeADListener listener;
    public final String posId;

    public NativeAD(Activity activity, ViewGroup container, String posId) {
        this.activityRef = new WeakReference<>(activity);
        this.container = container;
        this.posId = posId;
    }

    public void setNativeADListener(NativeADListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAD() {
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
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        this.listener = null;
    }

    @Override
    public void onRequestADFailed() {
        if (this.listener != null) {
            this.listener.onFailed(ADErrorCode.REQUEST_AD_FAIL.toError());
        }
    }

    @Override
    public void onADInfoLoaded(ADInfoBean adInfo) {
        if (TextUtils.isEmpty(adInfo.getRequest_token())) {
            LogUtils.log("获取到的广告信息异常，联系平台客服");
            onRequestADFailed();
            return;
        }
        // Returns before requestToken is stored, so info arriving after destroy leaves the
        // previous token in place and no callback fires.
        if (activityRef == null || activityRef.get() == null) return;
        requestToken = adInfo.getRequest_token();

        // Destroying the previous delegate keeps the first platform's delegate from lingering when
        // the retry builds a new one.
        if (delegate != null) {
            delegate.destroy();
        }
        delegate = NativeADManager.getInstance().getFactory().create(adInfo.getSource(), activityRef.get(), container, posId, new NativeADListener() {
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
                reportError(fallback, error.getCode(), error.getMessage());
                // The app hears only the second failure.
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
        });
        // Each attempt, whether the first or the retry, reaches this line with a freshly built
        // delegate.
        delegate.loadAD();
    }
}
