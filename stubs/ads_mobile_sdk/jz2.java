/*
 * Stand-in for the R8-named class `jz2` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class of the
 * SDK; the app's merged classes set its flag g. The stand-in SDK never makes one.
 */
package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class jz2 {
    /** Set when the view's content was clicked. */
    public final AtomicBoolean g = new AtomicBoolean();
}
