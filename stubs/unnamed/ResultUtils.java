/*
 * Stand-in for Kotlin's Result.exceptionOrNull (kotlin.Result), which R8 left in the merged ClickHandler
 * as ResultUtils.errorOf on a boxed result: Java can't call the stdlib's own mangled member
 * (exceptionOrNull-impl). A failed result (ResultKt.createFailure) gives its exception, any other value null.
 */
package unnamed;

import kotlin.Result;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static Throwable errorOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
