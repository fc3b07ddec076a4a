/*
 * Stand-in for the R8-named class `StyleCpt` of the Mintegral SDK (no registry serves it): an
 * internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its members;
 * they exist because the app's merged dispatch classes name them: its static methods are the
 * bodies of callbacks and do nothing.
 */
package com.mbridge.msdk.config.component.style;

import android.view.View;

public final class StyleCpt {
    public static void f(StyleCpt self, View view) {
    }

    public static void g(StyleCpt self) {
    }

    public static void h(StyleCpt self, View view) {
    }
}
