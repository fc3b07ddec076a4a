/*
 * Holds a view at its on-screen spot while an inset animation moves its layout. g records the
 * starting top, i offsets translationY by how far the top moved, h updates the offset for an IME
 * animation, and f clears it. g must run before i reads startTop.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ViewTranslationCallback extends cz1 {
    public final int[] locationBuffer;
    public int startTop;
    public final View view;
    public int translationY;

    public ViewTranslationCallback(View view) {
        this.locationBuffer = new int[2];
        this.view = view;
    }

    @Override
    public final void f(rt4 animation) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void g(rt4 animation) {
        View view = this.view;
        int[] iArr = this.locationBuffer;
        view.getLocationOnScreen(iArr);
        this.startTop = iArr[1];
    }

    @Override
    public final lu4 h(lu4 insets, List list) {
        for (rt4 animation : (List<rt4>) list) {
            // Type mask 8 marks the IME animation
            if ((animation.a.d() & 8) != 0) {
                this.view.setTranslationY(oc.c(animation.a.c(), this.translationY, 0));
                break;
            }
        }
        return insets;
    }

    @Override
    public final j24 i(rt4 animation, j24 bounds) {
        View view = this.view;
        int[] iArr = this.locationBuffer;
        view.getLocationOnScreen(iArr);
        int i = iArr[1];
        // Example: a view that started at screen top 1200 and now sits at 800 gets translationY
        // 400, which draws it back at 1200.
        int i2 = this.startTop - i;
        this.translationY = i2;
        view.setTranslationY(i2);
        return bounds;
    }
}
