/*
 * Stand-in for the Mobile Ads SDK's error-code enum (no registry serves the SDK): the codes of a
 * failed request, in the SDK's order; kind is the number an error reports.
 */
package unnamed;

public enum AdErrorCode {
    UNKNOWN(-1), INTERNAL_ERROR(0), INVALID_REQUEST(1), NETWORK_ERROR(2), NO_FILL(3);

    public final int kind;

    AdErrorCode(int kind) {
        this.kind = kind;
    }
}
