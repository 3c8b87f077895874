/*
 * Starts the ad SDKs. initSDK records the app id and channel, sends foreground changes to
 * ActivityFrontBackProcessor, sets up the API client and asks the server for the ad configuration
 * with getADConfig. A successful answer is saved as JSON under "ad_config" and stored in
 * ADConfigHolder.config. initAllAdSdks then starts TTAdSdk, GDTADManager and KsAdSDK, each only
 * when ADConfigHolder holds a non-empty app id for it. If a configuration is already held when
 * initSDK is called, the SDKs are started from it at once and started again when the fresh one
 * arrives.
 */
package com.zh.pocket;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTADManager;
import com.zh.pocket.common.config.ADConfig;
import com.zh.pocket.http.bean.ADConfigBean;
import com.zh.pocket.utils.ActivityFrontBackProcessor;

import unnamed.AppForegroundMonitor;
import unnamed.SdkContext;
import unnamed.ApplicationHolder;
import unnamed.AdApi;
import unnamed.AppUtils;
import unnamed.SPUtils;
import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.ADConfigHolder;
import unnamed.ApiClientConfig;
import unnamed.LogUtils;
import unnamed.ApiResponse;

/**
 * 聚合广告SDK初始化工具类
 */
public class PocketSdk {

    /**
     * 初始化行为监听
     */
    public static void initCore() {
        // Uses the Application from ApplicationHolder, not a caller's Context; each foreground or
        // background change is passed on unchanged as isFront to ActivityFrontBackProcessor.
        Application application = ApplicationHolder.getApplication();
        //注册应用前后台切换监听
        AppForegroundMonitor.getInstance().register(application);
        AppForegroundMonitor.getInstance().setListener(new AppForegroundMonitor.OnForegroundChangedListener() {
            @Override
            public void onForegroundChanged(boolean isFront) {
                ActivityFrontBackProcessor.processor(isFront);
            }
        });
    }

    /**
     * 初始化第一方SDK
     * @param context 上下文
     */
    public static void initFirstAdSdk(Context context) {
        // TextUtils.isEmpty is true for null as well as an empty string, so with no TT app id this
        // platform is skipped quietly.
        if (TextUtils.isEmpty(ADConfigHolder.getTTAppId())){
            return;
        }
        // The app name comes from the Application held by ApplicationHolder, while the SDK itself
        // is started with the passed context.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(ADConfigHolder.getTTAppId())
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(AppUtils.getAppName(ApplicationHolder.getApplication()))
                .titleBarTheme(1)
                .allowShowNotify(true) //允许sdk展示通知栏提示
                .debug(false) //关闭调试日志
                .directDownloadNetworkType(4) //允许直接下载的网络状态
                .supportMultiProcess(false) //是否支持多进程,true支持
                .build());
    }

    /**
     * 初始化第二方SDK
     * @param context 上下文
     */
    public static void initSecondAdSdk(Context context) {
        // Skipped when the GDT app id is null or empty; the other platforms are unaffected.
        if (TextUtils.isEmpty(ADConfigHolder.getGDTAppId())){
            return;
        }
        GDTADManager.getInstance().initWith(context, ADConfigHolder.getGDTAppId());
    }

    /**
     * 初始化第三方SDK
     * @param context 上下文
     */
    public static void initThirdAdSdk(Context context) {
        // Skipped when the KS app id is null or empty.
        if (TextUtils.isEmpty(ADConfigHolder.getKSAppId())){
            return;
        }
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(ADConfigHolder.getKSAppId())
                .showNotification(true) //是否展示下载通知
                .debug(false) // 是否展示运行日志
                .build());
    }

    /**
     * 初始化所有平台的SDK
     * @param context 上下文
     */
    public static void initAllAdSdks(Context context){
        // The three starts are independent: a missing app id skips only its own platform, and they
        // run in the order GDT, TT, then KS.
        initSecondAdSdk(context);
        initFirstAdSdk(context);
        initThirdAdSdk(context);
    }

    /**
     * 初始化的SDK,默认方式
     * @param context 上下文
     * @param appId 平台AppId
     */
    public static void initSDK(Context context,String appId){
        initSDK(context,"",appId);
    }

    /**
     * 初始化的SDK
     * @param context 上下文
     * @param channel 渠道名
     * @param appId 平台AppId
     */
    public static void initSDK(Context context,String channel,String appId){
        // With a config already held, the platform SDKs start from its ids now, before the request
        // below answers; a successful answer starts them again with the new ids.
        if (ADConfigHolder.config != null){
            //已有配置信息，先初始化SDK
            initAllAdSdks(context);
        }
        //初始化核心
        initCore();
        SdkContext.init(context);
        ADConfig.sAppId = appId;
        // A null channel is stored as an empty string, so ADConfig.sChannel is not null after this
        // call.
        ADConfig.sChannel = channel == null ? "" : channel;
        // Every initSDK call sets up ApiClient again with a new ApiClientConfig before the config
        // request is built.
        ApiClient.init(new ApiClientConfig());
        //初始化广告配置信息
        ApiClient.create(AdApi.class).getADConfig(appId)
                .enqueue(new ApiCallback<ADConfigBean>(){
                    @Override
                    public void onResponse(ApiResponse<ADConfigBean> response) {
                        // A failed call, or one that brought no data, leaves the config as it was.
                        if (!response.isSuccess() || response.getData() == null){
                            // The server's message is appended when there is one; otherwise a
                            // fixed read-failure text is logged.
                            LogUtils.error(TextUtils.isEmpty(response.getMessage())?"广告初始化失败：读取配置失败":"广告初始化失败："+response.getMessage());
                        }else {
                            //有配置信息，可以初始化SDK
                            SPUtils.putString("ad_config",new Gson().toJson(response.getData()));
                            // The config is persisted, then replaces the in-memory one, and only
                            // then are the SDKs started, so initAllAdSdks reads the new app ids;
                            // they get the Application, not the caller's context.
                            ADConfigHolder.config = response.getData();
                            //初始化广告
                            initAllAdSdks(ApplicationHolder.getApplication());
                            LogUtils.info("广告初始化成功");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Network-level failures are only logged; ADConfigHolder.config and the
                        // SDKs keep whatever state they had.
                        LogUtils.error("广告初始化失败："+throwable.getMessage());
                    }
                });
    }
}
