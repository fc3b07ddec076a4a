/*
 * Written for the build: the R8 outline that ends a toString, as LibraryVersion (AutoValue) calls it:
 * the last value and the closing text are appended. Other files name further members of this merged
 * class; only the one built callers call is here.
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
}
