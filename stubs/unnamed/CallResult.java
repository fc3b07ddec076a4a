/*
 * Stand-in for the result a library call hands to its result channel (SwitchCallback 9).
 */
package unnamed;

public final class CallResult {
    public final Object value;

    public CallResult(Object value) {
        this.value = value;
    }
}
