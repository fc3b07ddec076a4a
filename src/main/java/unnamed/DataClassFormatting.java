/*
 * Written for the build: RouteCardData calls DataClassFormatting, a class R8 merged from the pieces of
 * Kotlin data-class hashCode and toString, which the first commit lacks. Holds only the members it calls.
 */
package unnamed;

public final class DataClassFormatting {
    private DataClassFormatting() {
    }

    /** One step of a data-class hash: (hash + value's hash) * multiplier. */
    public static int hashStep(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** prefix + value + label + value2 + nextLabel, to go on with. */
    public static StringBuilder startToString(String prefix, Object value, String label, Object value2, String nextLabel) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value).append(label).append(value2).append(nextLabel);
        return builder;
    }

    /** Appends value + label + value2 + nextLabel. */
    public static void appendFields(StringBuilder builder, Object value, String label, Object value2, String nextLabel) {
        builder.append(value).append(label).append(value2).append(nextLabel);
    }

    /** Appends the last value and the closing text, and gives the whole string. */
    public static String finishToString(StringBuilder builder, Object value, String end) {
        builder.append(value).append(end);
        return builder.toString();
    }
}
