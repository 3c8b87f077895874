/*
 * Ad service's answer for one ad position, read by BaseAD.requestAd: source uses the same
 * numbering as the manager factories' create methods, and request_token is what later reports
 * carry.
 */
package com.zh.pocket.http.bean;

/**
 * 广告服务为一次广告请求下发的信息
 */
public class ADInfoBean {
    /**
     * 广告来源平台：1 TT，2 GDT，3 KS
     */
    private int source;
    /**
     * 本次请求的标识，上报时携带
     */
    private String request_token;

    public int getSource() {
        return source;
    }

    public String getRequest_token() {
        return request_token;
    }
}
