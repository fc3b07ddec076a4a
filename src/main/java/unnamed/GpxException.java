/*
 * Checked exception that only wraps a cause; ERROR_CODE is always zero.
 */
package unnamed;

public final class GpxException extends Exception {

    public static final int ERROR_CODE = 0;

    public GpxException(Throwable cause) {
        super(cause);
    }
}
