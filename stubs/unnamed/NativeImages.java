/*
 * Stand-in for a Mobile Ads SDK internal (reached only through the field we1.a): a native ad's
 * images; f is its main image.
 */
package unnamed;

import ads_mobile_sdk.zf1;

public class NativeImages {
    public zf1 f;
}
