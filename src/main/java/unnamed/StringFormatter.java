/*
 * Written for the build: the recovered code calls StringFormatter, a class R8 merged from small static
 * helpers, which the first commit lacks. Holds only the members the code calls.
 */
package unnamed;

public final class StringFormatter {
    private StringFormatter() {
    }

    /** (end - start) * fraction + offset: with offset == start, the point at fraction between start and end. */
    public static float lerp(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
