/*
 * Loads and shows a full-screen video through a platform chosen by the server. loadAD resets
 * fallback and calls requestAd. onADInfoLoaded stores the request token, has loadAdByType build
 * the platform ad from the info's source through the FullscreenVideoADManager factory, and then
 * loads it. A wrapper listener forwards each event to the caller, reports exposures, clicks,
 * errors and video completion, and shows the ad as soon as it is preloaded. The first platform
 * error leads to one more request with fallback set, and a second error reaches the caller.
 */
package com.zh.pocket.ads.fullscreen_video;

import android.app.Activity;
import android.text.TextUtils;

import com.zh.pocket.http.bean.ADError;
import com.zh.pocket.http.bean.ADInfoBean;

import java.lang.ref.WeakReference;

import unnamed.AdApi;
import unnamed.FullscreenVideoADManager;
import unnamed.ApiClient;
import unnamed.IFullscreenVideoAD;
import unnamed.ADErrorCode;
import unnamed.LogUtils;
import unnamed.BaseAD;

/**
 * 全屏广告
 */
public class FullscreenVideoAD extends BaseAD  implements IFullscreenVideoAD {
    /**
     * 上下文
     */
    public WeakReference<Activity> activityRef;
    /**
     * 内部正在请求的对象
     */
    public IFullscreenVideoAD innerAd;
    /**
     * 回调
     */
    public FullscreenVideoADListener listener;

    public final String placementId;

    /**
     * The Activity is held weakly; it is also the one used to show the ad after preloading.
     */
    public FullscreenVideoAD(Activity activity, String placementId) {
        this.placementId = placementId;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void loadAD() {
        // Each load gets one retry on another platform.
        fallback = false;
        requestAd(this.placementId);
    }

    @Override
    public void onADInfoLoaded(final ADInfoBean adInfo) {
        // Without a request token the reports cannot be tied to the request, so nothing is loaded.
        if (TextUtils.isEmpty(adInfo.getRequest_token())){
            LogUtils.error("获取到的广告信息异常，联系平台客服");
            onRequestADFailed();
            return;
        }
        // If the Activity is gone, the load ends silently with no listener call.
        if (activityRef == null || activityRef.get() == null) return;
        loadAdByType(adInfo.getSource());
        // The token is set before innerAd.loadAD, so callbacks from the new ad report under this
        // request.
        this.requestToken = adInfo.getRequest_token();
        innerAd.loadAD();
    }

    @Override
    public void onRequestADFailed() {
        // Delivered to the caller as REQUEST_AD_FAIL through onError.
        if (listener != null){
            listener.onError(ADErrorCode.REQUEST_AD_FAIL.toError());
        }
    }

    /**
     * 加载广告
     */
    private void loadAdByType(int type) {
        if (activityRef.get() != null) {
            // Replaces any earlier platform ad, such as the one that failed before a fallback
            // request.
            if (innerAd != null) {
                innerAd.destroy();
            }
            //获取具体请求对象
            innerAd = FullscreenVideoADManager.getInstance().getFactory().create(type, activityRef.get(), placementId, new FullscreenVideoADListener() {
                @Override
                public void onSuccess() {
                    // status goes back to -1 once the platform ad succeeds.
                    status = -1;
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onADLoaded() {
                    if (listener != null){
                        listener.onADLoaded();
                    }
                }

                @Override
                public void onVideoCached() {
                    if (listener != null) {
                        listener.onVideoCached();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (listener != null){
                        listener.onVideoComplete();
                    }
                    // Completion is reported to the server with the current requestToken, and no
                    // callback is passed.
                    ApiClient.create(AdApi.class).reportVideoComplete(requestToken).enqueue(null);
                }

                @Override
                public void onADShow() {
                    if (listener != null) {
                        listener.onADShow();
                    }
                }

                @Override
                public void onADExposure() {
                    if (listener != null){
                        listener.onADExposure();
                    }
                    //上报广告曝光
                    reportExposure();
                }

                @Override
                public void onADClicked() {
                    if (listener != null) {
                        listener.onADClicked();
                    }
                    //上报广告点击
                    reportClick();
                }

                @Override
                public void onADClosed() {
                    if (listener != null) {
                        listener.onADClosed();
                    }
                }

                @Override
                public void onPreload() {
                    if (listener != null) {
                        listener.onPreload();
                    }
                    //预加载完成后直接展示广告
                    innerAd.showAD(activityRef.get());
                }

                @Override
                public void onError(ADError error) {
                    // An error with exactly this code and message returns here: it is not
                    // reported, starts no fallback and never reaches the caller.
                    if (error.getCode() == 6000 && TextUtils.equals(error.getMessage(), "未知错误，详细码：3000")){
                        //屏蔽掉这个错误吧
                        return;
                    }
                    // fallback is false on the first error and true on the retry's error, so the
                    // report tells the two apart.
                    reportError(fallback, error.getCode(), error.getMessage());
                    // Trace: the first error sets fallback, requests again and returns; an error
                    // from the second platform finds fallback true and goes to the listener.
                    if (!fallback){
                        //切换其他平台
                        fallback = true;
                        requestAd(placementId);
                        LogUtils.error("加载广告失败，切换其他平台广告，错误信息是："+error.toString());
                        return;
                    }else if (listener != null){
                        listener.onError(error);
                    }
                }
            });
        }
    }

    /**
     * 展示广告
     *
     * @param activity 上下文
     */
    @Override
    public void showAD(Activity activity) {
        // Before a platform ad has been created, this does nothing.
        if (innerAd != null) {
            innerAd.showAD(activity);
        }
    }

    @Override
    public void destroy() {
        // After destroy the listener is null, so later inner events are not forwarded, and a late
        // onADInfoLoaded returns early because activityRef is null.
        if (innerAd != null){
            innerAd.destroy();
        }
        if (activityRef != null){
            activityRef.clear();
            activityRef = null;
        }
        listener = null;
    }

    public void setFullscreenVideoADListener(FullscreenVideoADListener listener) {
        this.listener = listener;
    }
}
