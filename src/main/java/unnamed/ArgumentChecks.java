/*
 * Written for the build: the R8 outline of a null-argument throw, as LibraryVersion (AutoValue) calls
 * it for a null version (AutoValue throws a NullPointerException there). Other files name further
 * members of this merged class; only the one built callers call is here.
 */
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
