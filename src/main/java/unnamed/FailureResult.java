/*
 * Failure outcome carrying a message; two failures are equal exactly when their messages are
 * equal, and the hash follows the message, so equal instances hash alike.
 */
package unnamed;

public final class FailureResult extends OperationResult {
    public final String message;

    public FailureResult(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FailureResult)) return false;
        if (!this.message.equals(((FailureResult) obj).message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringsKt.enclose("Failure(message=", this.message, ")");
    }
}
