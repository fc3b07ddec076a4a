/*
 * Stand-in for the R8-named class `qr0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): the SDK's store of server
 * flags. It holds none, so each flag reads as its default.
 */
package ads_mobile_sdk;

public class qr0 {
    /**
     * The value of flag key, read by parser. The stand-in has no flag server, so every flag keeps its
     * default.
     */
    public Object a(String key, Object defaultValue, fo parser) {
        return defaultValue;
    }
}
