/*
 * Stand-in for kotlin.time.Duration as a boxed value, which the ads SDK's thread-pool code in SdkUtils
 * hands to its flag store: Java can't name Duration's box-impl, unbox-impl and
 * getInWholeMilliseconds-impl, so this holds the raw value and reads it as Kotlin does (nanoseconds
 * when the low bit is 0, milliseconds when it is 1).
 */
package unnamed;

public final class TimeoutConfig {
    public final long rawValue;

    public TimeoutConfig(long rawValue) {
        this.rawValue = rawValue;
    }

    public static long toMillis(long rawValue) {
        long value = rawValue >> 1;
        return (rawValue & 1) == 0 ? value / 1_000_000L : value;
    }
}
