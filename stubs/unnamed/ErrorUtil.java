/*
 * Stand-in for the error helper that R8 outlined from the compiled coroutine bodies (invented name
 * ErrorUtil): illegalState throws the IllegalStateException that Kotlin's state machines throw when
 * resumed in a state they don't know.
 */
package unnamed;

public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
