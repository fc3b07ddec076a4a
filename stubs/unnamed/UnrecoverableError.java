/*
 * Stand-in for the Mobile Ads SDK's fatal error type (R8-merged, invented name): an error the SDK's
 * traced calls pass on as they are, without wrapping.
 */
package unnamed;

public class UnrecoverableError extends Error {
    public UnrecoverableError(String message) {
        super(message);
    }
}
