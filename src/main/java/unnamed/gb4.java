/*
 * Theme helpers. One checks that a context's theme supplies an AppCompat style attribute; the
 * others read a color or color list for one attribute, including a color for the disabled state.
 * Single-attribute lookups reuse the static one-slot array g, and b keeps its TypedValue per
 * thread in a.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R$styleable;

public abstract class gb4 {

    public static final ThreadLocal a = new ThreadLocal();
    public static final int[] b = new int[] {-android.R.attr.state_enabled};
    public static final int[] c = new int[] {android.R.attr.state_focused};
    public static final int[] d = new int[] {android.R.attr.state_pressed};
    public static final int[] e = new int[] {android.R.attr.state_checked};
    public static final int[] f = new int[0];
    public static final int[] g = new int[1];

    public static void a(View view, Context context) {
        TypedArray array = context.obtainStyledAttributes(R$styleable.j);

        try {
            // Index 117 of R$styleable.j must be present in the theme. A missing value is only
            // logged; nothing is thrown.
            if (!array.hasValue(117)) {
                String viewClass = String.valueOf(view.getClass());
                Log.e("ThemeUtils", "View " + viewClass + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            array.recycle();
        }
    }

    public static int b(Context context, int attr) {
        ColorStateList csl = d(context, attr);
        // A stateful list gives its color for state set b, which matches a view that is not
        // enabled, and falls back to the list's default color.
        if (csl != null && csl.isStateful()) {
            return csl.getColorForState(b, csl.getDefaultColor());
        }

        ThreadLocal cache = gb4.a;
        TypedValue tv = (TypedValue) cache.get();
        if (tv == null) {
            tv = new TypedValue();
            cache.set(tv);
        }
        // Otherwise the theme's disabledAlpha scales the color's own alpha. For example, alpha 255
        // with disabledAlpha 0.5 gives round(127.5) = 128.
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        float alphaVal = tv.getFloat();

        int color = c(context, attr);
        return ColorMath.withAlpha(color, Math.round(Color.alpha(color) * alphaVal));
    }

    public static int c(Context context, int attr) {
        int[] attrs = gb4.g;
        // The static array g serves as the one-attribute query, and its single slot is overwritten
        // on each call. An attribute with no color reads as 0.
        attrs[0] = attr;
        TypedArray array = context.obtainStyledAttributes(null, attrs);

        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    public static ColorStateList d(Context context, int attr) {
        int[] attrs = gb4.g;
        attrs[0] = attr;
        TypedArray tintArray = context.obtainStyledAttributes(null, attrs);

        try {
            // A resource id is first loaded through q4.k. If there is no id, or q4.k gives null,
            // the TypedArray's own color list is returned, which may itself be null.
            if (tintArray.hasValue(0)) {
                int tintResId = tintArray.getResourceId(0, 0);
                if (tintResId != 0) {
                    ColorStateList list = q4.k(context, tintResId);
                    if (list != null) {
                        return list;
                    }
                }
            }

            return tintArray.getColorStateList(0);
        } finally {
            tintArray.recycle();
        }
    }
}
