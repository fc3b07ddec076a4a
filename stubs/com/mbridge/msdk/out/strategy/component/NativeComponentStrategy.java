/*
 * Stand-in for the R8-named class `NativeComponentStrategy` of the Mintegral SDK (no registry
 * serves it): an internal class of the SDK. The stand-in SDK never makes one, so nothing reaches
 * its members; they exist because the app's merged dispatch classes name them: its static methods
 * are the bodies of callbacks and do nothing.
 */
package com.mbridge.msdk.out.strategy.component;

public final class NativeComponentStrategy {
    public static void a(NativeComponentStrategy self, Exception error) {
    }

    public static void b(NativeComponentStrategy self) {
    }
}
