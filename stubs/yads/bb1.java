/*
 * Stand-in for the R8-named class `bb1` of the Yandex Mobile Ads SDK (no registry serves it): the
 * container view of a native ad, a FrameLayout. The app only reads its children.
 */
package yads;

import android.content.Context;
import android.widget.FrameLayout;

public class bb1 extends FrameLayout {
    public bb1(Context context) {
        super(context);
    }
}
