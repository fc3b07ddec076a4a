/*
 * Stand-in for the R8-named class `eo2` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class eo2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public eo2(Object p0, Object p1, int p2) {
    }

    /** The SDK step this block runs; the stand-in SDK has none, so it ends at once. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
