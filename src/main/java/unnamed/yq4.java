/*
 * Fills wq4's view hooks with direct View calls. E sets all four bounds in one call, G and H map a
 * matrix to global coordinates or into a ViewGroup's local ones, and m and z read and write
 * transition alpha. F passes visibility to d11.e.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class yq4 extends wq4 {
    @Override
    public final void E(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void F(View view, int visibility) {
        d11.e(visibility, view);
    }

    @Override
    public final void G(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void H(ViewGroup viewGroup, Matrix matrix) {
        viewGroup.transformMatrixToLocal(matrix);
    }

    @Override
    public final float m(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void z(View view, float f) {
        view.setTransitionAlpha(f);
    }
}
