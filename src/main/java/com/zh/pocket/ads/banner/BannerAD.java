/*
 * Loads a banner into a given container through a platform chosen by the server. loadAD clears the
 * container and calls requestAd with the placement id. onADInfoLoaded builds the platform banner
 * from the info's source through the BannerADManager factory and loads it into that container. A
 * wrapper listener forwards events to the caller's listener and reports exposures, clicks and
 * errors through BaseAD. The first platform failure triggers one more requestAd with fallback set,
 * and a second failure goes to the caller.
 */
package com.zh.pocket.ads.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zh.pocket.http.bean.ADError;
import com.zh.pocket.http.bean.ADInfoBean;

import java.lang.ref.WeakReference;

import unnamed.BannerADManager;
import unnamed.IBannerAD;
import unnamed.ADErrorCode;
import unnamed.LogUtils;
import unnamed.BaseAD;

/**
 * 横幅广告
 */
public class BannerAD extends BaseAD  implements IBannerAD {
    /**
     * 广告回调
     */
    public BannerADListener listener;
    /**
     * 上下文
     */
    public WeakReference<Activity> activityRef;
    /**
     * 内部正在请求的对象
     */
    public IBannerAD innerAd;
    /**
     * 广告依赖的容器
     */
    public ViewGroup containerView;

    /**
     * The same placement id is used for the first request and for the fallback request.
     */
    public final String placementId;

    /**
     * The Activity is held weakly so this object does not keep it alive; destroy clears the
     * reference.
     */
    public BannerAD(Activity activity, String placementId) {
        this.activityRef = new WeakReference<>(activity);
        this.placementId = placementId;
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAD(ViewGroup container) {
        // A null container is only logged, and the listener is not told.
        if (container == null){
            LogUtils.error("container容器不能为空");
            return;
        }
        //清除当前布局的广告，并记录广告容器
        container.removeAllViews();
        // Kept because the platform banner is loaded into it later, in onADInfoLoaded, after the
        // server answers.
        containerView = container;
        // Resetting fallback gives every loadAD call one retry on another platform.
        fallback = false;
        requestAd(this.placementId);
    }

    @Override
    public void onADInfoLoaded(final ADInfoBean adInfo) {
        // Without a request token the later reports cannot be tied to this request, so the load
        // stops here.
        if (TextUtils.isEmpty(adInfo.getRequest_token())){
            LogUtils.error("获取到的广告信息异常，联系平台客服");
            // Reaches the caller as REQUEST_AD_FAIL.
            onRequestADFailed();
            return;
        }
        //绑定请求ID
        if (activityRef != null && activityRef.get() != null) {
            // If the Activity is gone, the info is dropped silently and no listener is called.
            this.requestToken = adInfo.getRequest_token();
            // On a fallback request, the first platform's banner is destroyed before the second
            // one replaces it.
            if (innerAd != null) {
                innerAd.destroy();
            }
            //获取具体请求对象
            innerAd = BannerADManager.getInstance().getFactory().create(adInfo.getSource(),
                            activityRef.get(),
                            BannerAD.this.placementId,
                            new BannerADListener() {
                                @Override
                                public void onADExposure() {
                                    if (listener != null) {
                                        listener.onADExposure();
                                    }
                                    //上报广告曝光
                                    reportExposure();
                                }

                                @Override
                                public void onADClicked() {
                                    if (listener != null){
                                        listener.onADClicked();
                                    }
                                    //上报广告点击
                                    reportClick();
                                }

                                // Closing is forwarded to the caller but not reported.
                                @Override
                                public void onADClosed() {
                                    if (listener != null){
                                        listener.onADClosed();
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    // status is reset to -1 once the platform ad has loaded.
                                    status = -1;
                                    if (listener != null){
                                        listener.onSuccess();
                                    }
                                }

                                @Override
                                public void onFailed(ADError error) {
                                    // The error is reported with the current flag, so the first
                                    // failure goes out with fallback false and the retry's failure
                                    // with true.
                                    reportError(fallback , error.getCode(), error.getMessage());
                                    // Trace: the first failure sets fallback, requests again and
                                    // returns; the second platform's failure finds fallback true
                                    // and goes to the listener.
                                    if (!fallback){
                                        //切换其他平台
                                        fallback = true;
                                        requestAd(BannerAD.this.placementId);
                                        LogUtils.error("加载广告失败，切换其他平台广告，错误信息是："+error.toString());
                                        return;
                                    }else if (listener != null){
                                        listener.onFailed(error);
                                    }
                                }
                            });
            // Uses the container stored by the latest loadAD.
            innerAd.loadAD(containerView);
        }
    }

    @Override
    public void onRequestADFailed() {
        if (listener != null){
            listener.onFailed(ADErrorCode.REQUEST_AD_FAIL.toError());
        }
    }

    @Override
    public void destroy() {
        // After destroy, events from the inner ad are no longer forwarded, and a late
        // onADInfoLoaded is ignored because activityRef is null.
        listener = null;
        requestToken = null;
        if (innerAd != null){
            innerAd.destroy();
        }
        if (activityRef != null){
            activityRef.clear();
            activityRef = null;
        }
    }

    public void setBannerADListener(BannerADListener listener) {
        this.listener = listener;
    }

}
