/*
 * Stand-in for the R8-named class `SoundImageView` of the Mintegral SDK (no registry serves it):
 * an internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its members;
 * they exist because the app's merged dispatch classes name them: its static method is the body of
 * a click callback and does nothing.
 */
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.view.View;

public final class SoundImageView {
    public static void c(SoundImageView self, View view) {
    }
}
