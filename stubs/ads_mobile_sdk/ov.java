/*
 * Stand-in for the R8-named class `ov` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class whose
 * name the app's merged classes use as a logger name.
 */
package ads_mobile_sdk;

public class ov {
    /** A setting of the SDK's flags by key; the stand-in has none set, so the default. */
    public Object a(String key, Object defaultValue, fo kind) {
        return defaultValue;
    }

    /** The loaded ad behind this one; the stand-in SDK loads none. */
    public ov a_3() {
        return null;
    }

    /** The ad's response info (the stand-in SDK loads no ad). */
    public ov getResponseInfo() {
        return null;
    }

    /** The name of the ad source the response came from. */
    public String b() {
        return null;
    }
}
