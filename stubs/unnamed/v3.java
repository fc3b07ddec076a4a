/*
 * Stand-in for the helper class R8 merged from library statics (name v3): P is Kotlin's
 * ResultKt.throwOnFailure, which compiled coroutine bodies call first; Kotlin source can't call
 * it (it is internal), so this hands the call on.
 */
package unnamed;

public final class v3 {
    private v3() {
    }

    public static void P(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
