/*
 * Stand-in for com.yandex.mobile.ads.common.AdRequestError of the Yandex Mobile Ads SDK (no
 * registry serves it): why a load failed, as a code and a description.
 */
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    public static final int CODE_NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
