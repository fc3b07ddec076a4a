/*
 * Stand-in for kotlin.Result.Failure (internal to the Kotlin standard library, so it can't be named
 * from the app): a failed result holding its exception. ResultKt.kt's wrapThrowable makes one and
 * its throwOnFailure throws the exception of one.
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Failure && exception.equals(((Failure) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
