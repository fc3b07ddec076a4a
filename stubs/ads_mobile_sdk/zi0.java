/*
 * Stand-in for the R8-named class `zi0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class zi0 {
    public final android.os.Handler handler;
    public final android.content.Context context;
    public final unnamed.ServiceHolder services;
    public final i72 owner;

    public zi0(android.os.Handler handler, android.content.Context context, unnamed.ServiceHolder services, i72 owner) {
        this.handler = handler;
        this.context = context;
        this.services = services;
        this.owner = owner;
    }
}
