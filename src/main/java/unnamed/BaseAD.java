/*
 * Shared base for ad objects that talk to the ad service: requestAd asks which platform serves a
 * position and hands the answer to the subclass through one of two abstract callbacks, both run on
 * the main thread via ApiClient. The report methods send requestToken with no callback, so their
 * outcome is never seen, and each reads requestToken at the moment it is called, so it must
 * already be set.
 */
package unnamed;

import com.zh.pocket.http.bean.ADInfoBean;

/**
 * 各类广告的基类：向广告服务请求广告信息，并上报点击、曝光和错误
 */
public abstract class BaseAD {
    /**
     * 本次广告请求的标识，上报时携带
     */
    public String requestToken;
    /**
     * 是否已切换过一次平台
     */
    public boolean fallback;
    /**
     * 加载状态，平台广告加载成功后为-1
     */
    public int status;

    /**
     * 请求广告信息，成功后回调onADInfoLoaded，否则回调onRequestADFailed
     */
    public void requestAd(String posId) {
        ApiClient.create(AdApi.class).getADInfo(posId).enqueue(new ApiCallback<ADInfoBean>() {
            @Override
            public void onResponse(ApiResponse<ADInfoBean> response) {
                // A 200 envelope with null data is treated as a failure too, so onADInfoLoaded
                // never receives null.
                if (response.isSuccess() && response.getData() != null) {
                    onADInfoLoaded(response.getData());
                } else {
                    LogUtils.error("请求广告信息失败：" + response.getMessage());
                    onRequestADFailed();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Network errors and failed envelopes both end in onRequestADFailed; only the
                // logged message differs.
                LogUtils.error("请求广告信息失败：" + throwable.getMessage());
                onRequestADFailed();
            }
        });
    }

    public abstract void onADInfoLoaded(ADInfoBean adInfo);

    public abstract void onRequestADFailed();

    public void reportClick() {
        ApiClient.create(AdApi.class).reportClick(requestToken).enqueue(null);
    }

    public void reportExposure() {
        ApiClient.create(AdApi.class).reportExposure(requestToken).enqueue(null);
    }

    public void reportError(boolean fallback, int code, String message) {
        ApiClient.create(AdApi.class).reportError(requestToken, fallback, code, message).enqueue(null);
    }
}
