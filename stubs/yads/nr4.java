/*
 * Stand-in for the R8-named class `nr4` of the Yandex Mobile Ads SDK (no registry serves it): an
 * internal class of the SDK with a click method. The stand-in SDK never makes one, so nothing
 * reaches its members; they exist because the app's merged dispatch classes name them; a(view)
 * does nothing.
 */
package yads;

import android.view.View;

public final class nr4 {
    public void a(View view) {
    }
}
