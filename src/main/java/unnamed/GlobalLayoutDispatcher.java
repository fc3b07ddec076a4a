/*
 * Routes one global-layout callback to a static handler picked by the kind set at construction,
 * and passes the stored target to that handler.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.monetization.ads.nativeads.CustomizableMediaView;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public GlobalLayoutDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 needs a CustomizableMediaView target and any other kind needs a yads.q0; a
        // mismatched pair fails the cast with ClassCastException.
        switch (i) {
            case 0:
                CustomizableMediaView.b((CustomizableMediaView) obj);
                return;
            default:
                yads.q0.a((yads.q0) obj);
                return;
        }
    }
}
