/*
 * Exception carrying a cause and an integer code, both passed unchanged to BaseException.
 */
package unnamed;

public final class ProcessingException extends BaseException {
    public ProcessingException(Exception exception, int code) {
        super(exception, code);
    }
}
