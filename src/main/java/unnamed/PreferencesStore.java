/*
 * Written for the build: the R8 outline that ends a toString, as LibraryVersion (AutoValue) calls it:
 * the last value and the closing text are appended; and the ads SDK's error-code lookup SuspendTask
 * calls. Other files name further members of this merged class; only those built callers call are here.
 */
package unnamed;

public final class PreferencesStore {
    private PreferencesStore() {
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** The ads SDK's error code at ordinal (R8's outline of values()[ordinal]), as SuspendTask reports a failed signal. */
    public static AdErrorCode lookup(int ordinal) {
        return AdErrorCode.values()[ordinal];
    }
}
