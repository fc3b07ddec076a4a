/*
 * Wraps a ku0 value by handing it unchanged to the iu0 superclass constructor.
 */
package unnamed;

public final class CachedConfig extends ads_mobile_sdk.iu0 {
    public CachedConfig(ads_mobile_sdk.ku0 config) {
        super(config);
    }
}
