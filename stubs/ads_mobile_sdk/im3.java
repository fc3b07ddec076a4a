/*
 * Stand-in for the R8-named class `im3` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class im3 {
    public static Object k;

    /** The store's data source, holding its updater. */
    public final Source c = new Source();

    /** The store's lock (a real kotlinx Mutex). */
    public final unnamed.SuspendLockImpl h = new unnamed.SuspendLockImpl();

    public static final class Source {
        public final java.util.concurrent.atomic.AtomicReference<Object> a =
                new java.util.concurrent.atomic.AtomicReference<>(new unnamed.SuspendUpdater());
    }

    public void a(String p0) {
    }
}
