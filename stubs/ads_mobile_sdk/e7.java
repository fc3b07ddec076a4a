/*
 * Stand-in for the R8-named class `e7` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): the callback of an
 * attestation request; it keeps the request's parameters.
 */
package ads_mobile_sdk;

import java.util.Map;

public class e7 {
    public final Map<?, ?> a;

    public e7(Map<?, ?> request) {
        this.a = request;
    }
}
