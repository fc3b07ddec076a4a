/*
 * Lazily builds, caches and shows the popup for menu b anchored at view e. a() creates the popup
 * once and applies the anchor, listener k, h, g and gravity f only at that point. c() drops the
 * cache, so the next a() rebuilds the popup with the current settings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.rayo.routerecorder.R;

public class MenuPopupHelper {
    public final Context a;
    public final kq2 b;
    public final boolean c;
    public final int d;
    public View e;
    public dr2 h;
    public boolean g;
    public wq2 i;
    /**
     * 8388611 is Gravity.START.
     */
    public int f = 8388611;
    public final xq2 k = new xq2(this);
    public PopupWindow.OnDismissListener j;

    public MenuPopupHelper(Context context, kq2 menuBuilder, View anchor, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.a = context;
        this.b = menuBuilder;
        this.e = anchor;
        this.c = overflowOnly;
        this.d = popupStyleAttr;
    }

    public final wq2 a() {
        wq2 popup;
        if (this.i == null) {
            Display defaultDisplay = ((WindowManager) this.a.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            // Compares the display's smaller real side with the minimum width. On a 1080x2340
            // screen, 1080 is compared, and pz is chosen only when it is at least that minimum.
            if (Math.min(point.x, point.y) >= this.a.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                popup = new pz(this.a, this.e, this.d, this.c);
            } else {
                popup = new n54(this.a, this.b, this.e, this.d, this.c);
            }
            popup.k(this.b);
            popup.q(this.k);
            popup.m(this.e);
            popup.e(this.h);
            popup.n(this.g);
            popup.o(this.f);
            this.i = popup;
        }
        return this.i;
    }

    public final boolean b() {
        r14 popup = this.i;
        return popup != null && popup.isShowing();
    }

    /**
     * The dismiss listener, if one is set, runs after the cache is cleared.
     */
    public void c() {
        this.i = null;
        PopupWindow.OnDismissListener onDismissListener = this.j;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void d(int x, int y, boolean useOffsets, boolean overlapAnchorOverride) {
        wq2 popup = a();
        popup.r(overlapAnchorOverride);
        if (useOffsets) {
            // Mask 7 keeps the horizontal gravity, resolved for the anchor's layout direction.
            // Since 5 is RIGHT, right-aligned popups shift x left by the anchor width.
            int absoluteGravity = Gravity.getAbsoluteGravity(this.f, this.e.getLayoutDirection()) & 7;
            if (absoluteGravity == 5) {
                x -= this.e.getWidth();
            }
            popup.p(x);
            popup.s(y);
            // Half of 48dp in pixels. At density 2.0 this is 48, so popup.b becomes a 96-pixel
            // square centred on (x, y).
            int i = (int) ((this.a.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            popup.b = new Rect(x - i, y - i, x + i, y + i);
        }
        popup.show();
    }
}
