/*
 * Stand-in for the R8-named class `sc2` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class sc2 {
    /** The registry's lock (a real kotlinx Mutex). */
    public final unnamed.SuspendLockImpl l = new unnamed.SuspendLockImpl();

    /** The registered entries by key. */
    public final java.util.Map<Object, Object> m = new java.util.HashMap<>();
}
