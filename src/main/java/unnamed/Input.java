/*
 * Written for the build: SplashActivity uses Input as the view binding of one feature row of the
 * splash screen (layout item_splash_feature), with R8's short names: c(view) binds, c is the icon's
 * round background, d the icon, e the label. The first commit lacks it. RateDialogFragment and
 * DelegatingWrapper use the recovered name for other classes; those are not this one.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.rayo.routerecorder.R;

public final class Input {
    public final LinearLayout root;
    public final FrameLayout c;
    public final ImageView d;
    public final TextView e;

    private Input(LinearLayout root, FrameLayout c, ImageView d, TextView e) {
        this.root = root;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public static Input c(View rootView) {
        int id = R.id.iconBackground;
        FrameLayout iconBackground = ViewBindings.findChildViewById(rootView, id);
        if (iconBackground != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.label;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    return new Input((LinearLayout) rootView, iconBackground, icon, label);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
