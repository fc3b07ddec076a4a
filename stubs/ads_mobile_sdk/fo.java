/*
 * Stand-in for the R8-named class `fo` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): the readers of the SDK's
 * flag values; only those the app's merged classes name.
 */
package ads_mobile_sdk;

public final class fo {
    /** The reader of a duration flag. */
    public static final fo a$18 = new fo();

    /** The reader of a count flag. */
    public static final fo a$11 = new fo();

    /** The reader of a size flag. */
    public static final fo a$23 = new fo();
}
