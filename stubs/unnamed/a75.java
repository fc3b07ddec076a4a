/*
 * Stand-in for the throw helper that R8 outlined from media3 (name a75): h rethrows a parse failure
 * unchecked, as the WebVTT parser does with a bad header.
 */
package unnamed;

public final class a75 {
    private a75() {
    }

    /** okio's outlined throw for a timeout with neither a timeout nor a deadline (ResultKt.kt). */
    public static void b() {
        throw new AssertionError();
    }

    public static void h(Throwable cause) {
        throw new IllegalArgumentException(cause);
    }
}
