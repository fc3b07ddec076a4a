/*
 * Stand-in for the R8-named class `FeedBackLinerLayout` of the Mintegral SDK (no registry serves
 * it): an internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its
 * members; they exist because the app's merged dispatch classes name them: its static method is
 * the body of a click callback and does nothing.
 */
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.view.View;
import android.widget.RadioButton;

public final class FeedBackLinerLayout {
    public static void b(FeedBackLinerLayout self, RadioButton button, View view) {
    }
}
