/*
 * Written for the build: the R8 outline of a throw, as the data-binding mapper calls it for a root
 * view without a layout tag (the generated mapper throws a RuntimeException there).
 */
package unnamed;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new RuntimeException(message);
    }
}
