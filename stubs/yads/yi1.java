/*
 * Stand-in for the R8-named class `yi1` of the Yandex Mobile Ads SDK (no registry serves it): an
 * internal type of the SDK. The app's merged dispatch classes name only the type (in casts), and
 * the stand-in SDK never makes one.
 */
package yads;

public final class yi1 {
}
