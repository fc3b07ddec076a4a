/*
 * Stand-in for the R8-named class `Ao` of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): an internal class of the SDK. The stand-in SDK never makes one, so nothing reaches
 * its members; they exist because the app's merged dispatch classes name them: its static method
 * is the body of a click callback and does nothing.
 */
package com.inmobi.media;

import android.view.View;

public final class Ao {
    public static void a(Bo owner, View view) {
    }
}
