/*
 * Stand-in for the throw helper that R8 outlined from media3 (name a75): h rethrows a parse failure
 * unchecked, as the WebVTT parser does with a bad header.
 */
package unnamed;

public final class a75 {
    private a75() {
    }

    public static void h(Throwable cause) {
        throw new IllegalArgumentException(cause);
    }
}
