/*
 * Stand-in for the throw helper that R8 outlined (name o05): h throws an IllegalArgumentException
 * with the message.
 */
package unnamed;

public final class o05 {
    private o05() {
    }

    public static void h(String message) {
        throw new IllegalArgumentException(message);
    }
}
