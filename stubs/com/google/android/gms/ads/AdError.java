/*
 * Stand-in for com.google.android.gms.ads.AdError of the Google Mobile Ads SDK (only play-
 * services-ads-lite 19.0.1 carries this API, without these members): an error as a code, a message
 * and the domain it comes from; toString() gives them as JSON.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
