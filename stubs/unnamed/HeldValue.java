/*
 * Stand-in for the value a library's ValueSupplier holds.
 */
package unnamed;

public final class HeldValue {
    public final Object value;

    public HeldValue(Object value) {
        this.value = value;
    }
}
