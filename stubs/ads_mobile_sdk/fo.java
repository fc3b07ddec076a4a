/*
 * Stand-in for the R8-named class `fo` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): the readers of the SDK's
 * flag values; only a$18 is named.
 */
package ads_mobile_sdk;

public final class fo {
    /** The reader of a duration flag. */
    public static final fo a$18 = new fo();
}
