/*
 * Stand-in for an ad SDK's error for a call it doesn't support (RouteQueryMapper case 26).
 */
package unnamed;

public final class UnsupportedCallException extends UnsupportedOperationException {
    public final int code;

    public UnsupportedCallException(int code) {
        super("Unsupported call (" + code + ")");
        this.code = code;
    }
}
