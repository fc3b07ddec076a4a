/*
 * Stand-in for the R8-named class `bq2` of the Yandex Mobile Ads SDK (no registry serves it): an
 * internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its members;
 * they exist because the app's merged dispatch classes name them: its static method is the body of
 * a callback and does nothing.
 */
package yads;

public final class bq2 {
    public static void a(yn0 target, iw4 value) {
    }
}
