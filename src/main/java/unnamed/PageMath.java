/*
 * Written for the build: the recovered code calls PageMath, a class R8 merged from small static helpers,
 * which the first commit lacks. Holds only the members the code calls: clamping a value into a range.
 */
package unnamed;

public final class PageMath {
    private PageMath() {
    }

    /** value held within [min, max]. */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** value held within [min, max]. */
    public static long clamp(long value, long min, long max) {
        return value < min ? min : (value > max ? max : value);
    }
}
