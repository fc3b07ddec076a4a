/*
 * Stand-in for the ads_mobile_sdk class `xn2` (Google next-gen Mobile Ads SDK, R8 name): the use
 * case that loads one ad of a format for a request. The stand-in SDK serves no ads: a() loads
 * nothing and gives the no-fill error that the SDK reports when its server has no ad.
 */
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class xn2 {
    public final Object format;
    public final Object request;

    public xn2(Object format, Object request) {
        this.format = format;
        this.request = request;
    }

    public LoadAdError a() {
        return new LoadAdError(LoadAdError.NO_FILL, "No ad to show for " + format + ".");
    }
}
