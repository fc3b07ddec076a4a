/*
 * Stand-in for the R8-named class `U9` of the AppMetrica SDK: an internal class of the SDK. The
 * stand-in SDK never makes one, so nothing reaches its members; they exist because the app's
 * merged dispatch classes name them: its static method is the body of a callback and does nothing.
 */
package io.appmetrica.analytics.impl;

public final class U9 {
    public static void a(U9 self, Jg value) {
    }
}
