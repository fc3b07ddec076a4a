/*
 * Stand-in for the R8-named class `mt0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class of the
 * SDK. The stand-in SDK never makes one, so nothing reaches its members; they exist because the
 * app's merged dispatch classes name them; a$1(int) does nothing.
 */
package ads_mobile_sdk;

public class mt0 {
    public void a(android.content.Context context) {
    }

    public void a$1(int kind) {
    }
}
