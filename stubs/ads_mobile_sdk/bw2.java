/*
 * Stand-in for the R8-named class `bw2` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class bw2 {
    /** The array under key, or null when there is none. */
    public static com.google.gson.JsonArray e(com.google.gson.JsonObject map, String key) {
        com.google.gson.JsonElement value = map.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
    }

    /** The string under key, or fallback when there is none. */
    public static String a(com.google.gson.JsonObject map, String key, String fallback) {
        com.google.gson.JsonElement value = map.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : fallback;
    }
}
