/*
 * Stand-in for a library supplier of a held value.
 */
package unnamed;

public interface ValueSupplier {
    Object apply();
}
