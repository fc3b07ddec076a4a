/*
 * Stand-in for com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig of
 * Google's next-gen Mobile Ads SDK (no registry serves it): what the SDK is started with, the app's
 * id.
 */
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationConfig {
    private final String applicationId;

    private InitializationConfig(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public static final class Builder {
        private final String applicationId;

        public Builder(String applicationId) {
            this.applicationId = applicationId;
        }

        public InitializationConfig build() {
            return new InitializationConfig(applicationId);
        }
    }
}
