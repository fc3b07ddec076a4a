/*
 * Stand-in for the R8-named class `hh3` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class hh3 {
    public static java.util.WeakHashMap a;

    private static final Registry registry = new Registry();

    /** The SDK's trace registry; the stand-in's holds no tracker. */
    public static Registry b() {
        return registry;
    }

    public static final class Registry {
        public Tracker a;
    }

    public static final class Tracker {
        public Info e() {
            return null;
        }
    }

    /** What a trace records about the request; z is the Cronet provider's name. */
    public static final class Info {
        public String z;
    }

    /** Starts a trace of the named SDK step; the stand-in's trace records nothing. */
    public static rg3 a(Object name, Object options, boolean b) {
        return new rg3();
    }
}
