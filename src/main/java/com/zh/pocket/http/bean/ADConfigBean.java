/*
 * Per-platform AppIds returned by AdApi.getADConfig; ADConfigHolder caches them and exposes them
 * through null-tolerant getters.
 */
package com.zh.pocket.http.bean;

/**
 * 广告服务下发的各平台AppId，为空表示不启用该平台
 */
public class ADConfigBean {
    public String tt_app_id;
    public String gdt_app_id;
    public String ks_app_id;
}
