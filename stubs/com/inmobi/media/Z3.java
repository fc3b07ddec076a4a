/*
 * Stand-in for the R8-named class `Z3` of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): an internal class of the SDK. The stand-in SDK never makes one, so nothing reaches
 * its members; they exist because the app's merged dispatch classes name them: its static methods
 * are the bodies of callbacks and do nothing.
 */
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

public final class Z3 {
    public static void a(Z3 self, ViewGroup parent, Jq content) {
    }

    public static void a(Z3 self, View view) {
    }
}
