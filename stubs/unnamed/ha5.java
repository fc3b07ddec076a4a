/*
 * Stand-in for the throw helper R8 outlined from compiled coroutine bodies (name ha5): e throws
 * the IllegalStateException of a frame resumed in a state it can't be in.
 */
package unnamed;

public final class ha5 {
    private ha5() {
    }

    public static void e(String message) {
        throw new IllegalStateException(message);
    }
}
