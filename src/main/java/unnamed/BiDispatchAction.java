/*
 * Two-argument function that casts its arguments to View and br0, then passes them with the stored
 * req and res to a static method of bj2 chosen by variant.
 */
package unnamed;

import android.view.View;

public final class BiDispatchAction implements yl1 {
    public final int variant;
    public final yads.bj2 req;
    public final yads.tt res;

    public BiDispatchAction(yads.bj2 req, yads.tt res, int i) {
        this.variant = i;
        this.req = req;
        this.res = res;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        yads.br0 second = (yads.br0) obj2;
        // Variant 0 calls b and any other value calls a, and the result is boxed as Boolean.
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(yads.bj2.b(this.req, this.res, view, second));
            default:
                return Boolean.valueOf(yads.bj2.a(this.req, this.res, view, second));
        }
    }
}
