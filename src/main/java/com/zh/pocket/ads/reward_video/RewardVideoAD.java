/*
 * Wraps a platform-specific rewarded-video ad so the app loads and shows it through one object.
 * loadAD resets fallback and requests ad info for posId. onADInfoLoaded checks the request token
 * and the activity, stores the token and calls loadPlatform, which destroys any old delegate, asks
 * a factory for one matching the info's source, and then starts it loading. The inner listener
 * passes every video event on to the app and reports clicks, exposures and errors. On completion
 * it sends a video-complete report for requestToken. One retry follows a first failure, and a
 * second failure reaches the app.
 */
package com.zh.pocket.ads.reward_video;

import android.app.Activity;
import android.text.TextUtils;

import com.zh.pocket.http.bean.ADError;
import com.zh.pocket.http.bean.ADInfoBean;

import java.lang.ref.WeakReference;

import unnamed.AdApi;
import unnamed.RewardVideoADManager;
import unnamed.ApiClient;
import unnamed.ADErrorCode;
import unnamed.LogUtils;
import unnamed.BaseAD;
import unnamed.IRewardVideoAD;

public class RewardVideoAD extends BaseAD implements IRewardVideoAD {
    /**
     * Null until the first info load, so showAD is ignored before then.
     */
    public IRewardVideoAD delegate;
    /**
     * Weak so the activity can be collected; destroy clears and nulls it, after which new ad info
     * is dropped.
     */
    public WeakReference<Activity> activityRef;
    public RewardVideoADListener listener;

    public final String posId;

    public RewardVideoAD(Activity activity, String posId) {
        this.activityRef = new WeakReference<>(activity);
        this.posId = posId;
    }

    public void setRewardVideoADListener(RewardVideoADListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAD() {
        // Reset on every load so each load gets its own single retry on another platform.
        fallback = false;
        requestAd(posId);
    }

    @Override
    public void showAD() {
        if (delegate != null) {
            delegate.showAD();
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
            listener.onFailed(ADErrorCode.REQUEST_AD_FAIL.toError());
        }
    }

    @Override
    public void onADInfoLoaded(ADInfoBean adInfo) {
        if (TextUtils.isEmpty(adInfo.getRequest_token())) {
            LogUtils.log("获取到的广告信息异常，联系平台客服");
            onRequestADFailed();
            return;
        }
        // The activity check comes before the token is stored, so info arriving after destroy
        // changes nothing and reports no failure.
        if (activityRef == null || activityRef.get() == null) return;
        requestToken = adInfo.getRequest_token();
        // loadPlatform repeats the activity check that just passed, so it reaches the factory and
        // assigns delegate before delegate.loadAD runs.
        loadPlatform(adInfo.getSource());
        delegate.loadAD();
    }

    /**
     * Builds a delegate for the source number taken from the ad info, and wires its events both to
     * the app's listener and to reporting.
     */
    private void loadPlatform(int platform) {
        if (activityRef != null && activityRef.get() != null) {
            if (delegate != null) {
                delegate.destroy();
            }
            delegate = RewardVideoADManager.getInstance().getFactory().create(platform, activityRef.get(), posId, new RewardVideoADListener() {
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
                public void onADExpose() {
                    if (listener != null) {
                        listener.onADExpose();
                    }
                    reportExposure();
                }

                @Override
                public void onADLoaded() {
                    if (listener != null) {
                        listener.onADLoaded();
                    }
                }

                @Override
                public void onADShow() {
                    if (listener != null) {
                        listener.onADShow();
                    }
                }

                @Override
                public void onFailed(ADError error) {
                    // The report carries fallback, so the retry's failure can be told apart from
                    // the first one.
                    reportError(fallback, error.getCode(), error.getMessage());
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
                public void onPreload() {
                    if (listener != null) {
                        listener.onPreload();
                    }
                }

                @Override
                public void onReward() {
                    if (listener != null) {
                        listener.onReward();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (listener != null) {
                        listener.onSkippedVideo();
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

                @Override
                public void onVideoCached() {
                    if (listener != null) {
                        listener.onVideoCached();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (listener != null) {
                        listener.onVideoComplete();
                    }

                    // requestToken is read when the video completes, so the report uses the token
                    // of the most recently loaded info.
                    ApiClient.create(AdApi.class)
                            .reportVideoComplete(requestToken)
                            .enqueue(null);
                }
            });
        }
    }
}
