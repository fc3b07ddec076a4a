/*
 * Stand-in for the throw helper that R8 outlined from media3 (name y55): f throws the
 * IllegalStateException of a switch case that can't happen.
 */
package unnamed;

public final class y55 {
    private y55() {
    }

    /** The throw of a when over a sealed type that matched no branch (ResultKt.kt's errorMessage). */
    public static void b() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void f() {
        throw new IllegalStateException();
    }
}
