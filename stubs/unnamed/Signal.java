/*
 * Stand-in for the Mobile Ads SDK's signal type (R8-merged, invented name): what the SDK's signal
 * handlers are given (the kinds ko1, ly2 and z42 among them).
 */
package unnamed;

public interface Signal {
}
