/*
 * Stand-in for the Mobile Ads SDK's lazy provider (R8-merged, invented name; the SDK's dagger-style
 * Lazy): get gives the object, made at first use.
 */
package unnamed;

public interface LazyHolder {
    Object get();
}
