/*
 * Stand-in for the R8-named class `bt0` of the Yandex Mobile Ads SDK (no registry serves it): an
 * internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its members;
 * they exist because the app's merged dispatch classes name them: its static method is the body of
 * a click callback and does nothing.
 */
package yads;

import android.view.View;

public final class bt0 {
    public static void a(as2 owner, tt asset, View view) {
    }
}
