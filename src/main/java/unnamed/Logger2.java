/*
 * Written for the build: the R8 outline of a throw, as the data-binding mapper calls it for a
 * layout tag that does not match its layout (the generated mapper throws an
 * IllegalArgumentException there). Other files name further members of this merged class; only
 * the one built callers call is here.
 */
package unnamed;

public final class Logger2 {
    private Logger2() {
    }

    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The outlined null check of AutoValue's constructors (Event's payload): NullPointerException with the message. */
    public static void nullError(String message) {
        throw new NullPointerException(message);
    }
}
