package com.zh.pocket.common.config;

/**
 * 接入方的SDK配置，initSDK时写入，请求广告服务时作为请求头发送
 */
public class ADConfig {
    /**
     * 平台AppId
     */
    public static String sAppId;
    /**
     * 渠道名
     */
    public static String sChannel;
}
