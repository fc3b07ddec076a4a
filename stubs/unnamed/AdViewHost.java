/*
 * Stand-in for the Mobile Ads SDK's host of a shown ad's views (R8-merged, invented name; no
 * registry serves the SDK). Its members are those of the SDK class ew1 it stands beside.
 */
package unnamed;

public interface AdViewHost {
}
