/*
 * Stand-in for the R8-named class `O0` of the AppMetrica SDK: an internal class of the SDK. The
 * stand-in SDK never makes one, so nothing reaches its members; they exist because the app's
 * merged dispatch classes name them: its static methods are the bodies of callbacks and do
 * nothing.
 */
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public final class O0 {
    public static void a(O0 self, PluginErrorDetails details, String message) {
    }

    public static void a(O0 self, PluginErrorDetails details) {
    }
}
