/*
 * Stand-in for the R8-named class `fo` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): the SDK's shared function
 * objects. a$11, a$18 and a$23 read flag values and are handed to the flag store (qr0), which keeps
 * every flag at its default here; a$27 orders the SDK's candidates, and keeps their order. Only the
 * ones the app's merged classes name.
 */
package ads_mobile_sdk;

import java.util.Comparator;

public final class fo {
    public static final fo a$11 = new fo();

    public static final fo a$18 = new fo();

    public static final fo a$23 = new fo();

    public static final Comparator<Object> a$27 = (first, second) -> 0;
}
