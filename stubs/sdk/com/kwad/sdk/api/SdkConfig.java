/*
 * Stand-in for the KS ad SDK's configuration (not the real SDK): it keeps the app id; the other
 * settings are taken and have no effect here.
 */
package com.kwad.sdk.api;

public class SdkConfig {
    private final String appId;

    private SdkConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(appId);
        }
    }
}
