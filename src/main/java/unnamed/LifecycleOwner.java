/*
 * Gives implementers a single getter that exposes their Lifecycle.
 */
package unnamed;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
