/*
 * Stand-in for the R8-named class `ComponentButton` of the Mintegral SDK (no registry serves it):
 * an internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its members;
 * they exist because the app's merged dispatch classes name them: its static method is the body of
 * a click callback and does nothing.
 */
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public final class ComponentButton {
    public static void a(ComponentButton self, View view) {
    }
}
