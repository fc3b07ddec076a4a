/*
 * Written for the build: the R8 outline that builds a message from a prefix and a value, as
 * prefix + value.
 */
package unnamed;

public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
