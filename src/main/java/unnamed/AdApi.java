/*
 * Retrofit description of the ad service endpoints, relative to ApiClientConfig.baseUrl; each
 * method returns an ApiCall because ApiClient registers ApiCall.AdapterFactory, and the server
 * wraps each payload in ApiResponse. The two GET calls fetch configuration and per-position info,
 * while the POST calls send form-encoded reports keyed by the request_token that ADInfoBean
 * supplies.
 */
package unnamed;

import com.zh.pocket.http.bean.ADConfigBean;
import com.zh.pocket.http.bean.ADInfoBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 广告服务接口
 */
public interface AdApi {

    /**
     * 读取应用的各平台AppId
     */
    @GET("ad/config")
    ApiCall<ADConfigBean> getADConfig(@Query("app_id") String appId);

    /**
     * 询问广告位由哪个平台提供
     */
    @GET("ad/info")
    ApiCall<ADInfoBean> getADInfo(@Query("pos_id") String posId);

    @FormUrlEncoded
    @POST("ad/report/click")
    ApiCall<Object> reportClick(@Field("request_token") String requestToken);

    @FormUrlEncoded
    @POST("ad/report/exposure")
    ApiCall<Object> reportExposure(@Field("request_token") String requestToken);

    /**
     * @param fallback 是否为切换平台后的请求
     */
    @FormUrlEncoded
    @POST("ad/report/error")
    ApiCall<Object> reportError(@Field("request_token") String requestToken, @Field("fallback") boolean fallback,
                              @Field("code") int code, @Field("message") String message);

    @FormUrlEncoded
    @POST("ad/report/video_complete")
    ApiCall<Object> reportVideoComplete(@Field("request_token") String requestToken);
}
