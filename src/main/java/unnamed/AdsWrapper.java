/*
 * Final subclass of iu0 that hands its ku0 builder straight to the parent constructor and adds
 * nothing else.
 */
package unnamed;

public final class AdsWrapper extends ads_mobile_sdk.iu0 {

    public AdsWrapper(ads_mobile_sdk.ku0 builder) {
        super(builder);
    }
}
