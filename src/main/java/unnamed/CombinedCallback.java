/*
 * Marker interface that joins pe0 and ResultHandler into one type and adds no methods.
 */
package unnamed;

public interface CombinedCallback extends pe0, ResultHandler {
}
