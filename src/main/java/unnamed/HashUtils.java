/*
 * Written for the build: the hash step that RouteFileUtils.combineHash hands to (an R8-outlined
 * helper the first commit lacks): the seed times the multiplier, plus the value's hash.
 */
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int seed, int multiplier, String value) {
        return seed * multiplier + value.hashCode();
    }
}
