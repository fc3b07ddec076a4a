/*
 * Supplies two typed flag values by passing a key, a fallback and a type descriptor to the
 * inherited lookup a, then casting its result.
 */
package unnamed;

/**
 * Reads the JS engine full-load timeout and the SDK core experiment id flags.
 */
public final class ExperimentFlags extends ads_mobile_sdk.ov {

    /**
     * The fallback wraps a 60-second duration; the value field comes from whichever TimeoutConfig
     * the lookup returns.
     */
    public final long getJsEngineLoadTimeoutMillis() {
        TimeoutConfigCompanion companion = TimeoutConfig.COMPANION;
        TimeoutConfig fallback = new TimeoutConfig(DurationMath.toDuration(60, TimeUnitKind.SECONDS));
        return ((TimeoutConfig) a(
            "gads:js_eng_full_load:timeout_millis", fallback, ads_mobile_sdk.fo.a$18
        )).value;
    }

    public final String getExperimentId() {
        return (String) a("gads:sdk_core_constants:experiment_id", "", ads_mobile_sdk.fo.a$23);
    }

    public ExperimentFlags(FlagSource settings) {
        super(settings);
    }
}
