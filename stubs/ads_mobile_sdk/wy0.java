/*
 * Stand-in for the R8-named class `wy0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class wy0 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public wy0(Object p0, int p1, int p2, boolean p3, boolean p4, Object p5) {
    }

    /** The state change the SDK launches; the stand-in SDK has no listeners to tell. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
