/*
 * Stand-in for the ads_mobile_sdk class `ru0` (Google next-gen Mobile Ads SDK, R8 name): the
 * holder of the SDK's component. a() gives the one component (sb0), made on first use.
 */
package ads_mobile_sdk;

public final class ru0 {
    /** The SDK's WebView prewarmer; the stand-in SDK has none. */
    public static ru0 a;

    private static sb0 component;

    private ru0() {
    }

    public static synchronized Object a() {
        if (component == null) {
            component = new sb0();
        }
        return component;
    }
}
