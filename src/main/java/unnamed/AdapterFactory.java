/*
 * Single-method factory contract that builds a product from a host and a position.
 */
package unnamed;

public interface AdapterFactory {
    FactoryProduct create(FactoryHost host, int position);
}
