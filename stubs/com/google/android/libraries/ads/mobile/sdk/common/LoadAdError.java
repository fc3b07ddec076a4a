/*
 * Stand-in for com.google.android.libraries.ads.mobile.sdk.common.LoadAdError of Google's next-gen
 * Mobile Ads SDK (not served by any registry): why a load failed, as a code and a message.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public final class LoadAdError {
    /** The SDK's code for "the request succeeded but no ad was returned". */
    public static final int NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}
