/*
 * Stand-in for the ad-SDK's static holder of its activation flag (see InitFlags), which
 * CaseSuspendLambda case 12 reads.
 */
package unnamed;

public final class GlobalFlags {
    public static final InitFlags flags = new InitFlags();

    private GlobalFlags() {
    }
}
