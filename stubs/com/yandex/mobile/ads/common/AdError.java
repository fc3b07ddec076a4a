/*
 * Stand-in for com.yandex.mobile.ads.common.AdError of the Yandex Mobile Ads SDK (no registry
 * serves it): why a loaded ad could not be shown.
 */
package com.yandex.mobile.ads.common;

public final class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
