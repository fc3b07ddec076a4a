/*
 * Stand-in for the R8-named class `zj` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class zj implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public zj(Object item, Object reporter, Object completion, int kind) {
    }

    /** The SDK's work for one adapter entry; the stand-in SDK has no adapters, so it ends at once. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return null;
    }
}
