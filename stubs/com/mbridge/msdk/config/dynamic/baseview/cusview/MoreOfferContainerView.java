/*
 * Stand-in for the R8-named class `MoreOfferContainerView` of the Mintegral SDK (no registry
 * serves it): an internal class of the SDK. The stand-in SDK never makes one, so nothing reaches
 * its members; they exist because the app's merged dispatch classes name them: its static methods
 * are the bodies of callbacks and do nothing.
 */
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.view.View;

public final class MoreOfferContainerView {
    public static void b(MoreOfferContainerView self) {
    }

    public static void c(MoreOfferContainerView self, View view) {
    }
}
