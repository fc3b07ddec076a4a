/*
 * Stand-in for a Mobile Ads SDK late-initialised field (R8-merged, invented name): a gives the
 * value, or throws IllegalStateException with the message while none is set.
 */
package unnamed;

public class LateValue {
    public Object value;

    public Object a(String message) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
        return value;
    }
}
