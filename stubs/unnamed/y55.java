/*
 * Stand-in for the throw helper that R8 outlined from media3 (name y55): f throws the
 * IllegalStateException of a switch case that can't happen.
 */
package unnamed;

public final class y55 {
    private y55() {
    }

    public static void f() {
        throw new IllegalStateException();
    }
}
