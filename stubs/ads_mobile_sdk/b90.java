/*
 * Stand-in for the R8-named class `b90` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members. It is the SDK's Custom Tabs service connection (CaseSuspendLambda
 * cases 7 and 24 bind it): e holds the client while bound.
 */
package ads_mobile_sdk;

public class b90 extends androidx.browser.customtabs.CustomTabsServiceConnection {
    public android.content.Context a;

    public Object e;

    public final java.util.concurrent.atomic.AtomicBoolean f = new java.util.concurrent.atomic.AtomicBoolean();

    /** e holds the Custom Tabs client while the service is bound. */
    @Override
    public void onCustomTabsServiceConnected(android.content.ComponentName name, androidx.browser.customtabs.CustomTabsClient client) {
        e = client;
    }

    @Override
    public void onServiceDisconnected(android.content.ComponentName name) {
        e = null;
    }
}
