/*
 * Written for the build: PermissionsActivity uses JobRegistry as the view binding of one feature
 * row of the permissions screen (layout item_permission_feature: an icon and a label). The first
 * commit lacks it. Other files use the recovered name for other merged classes (DispatchTask2's
 * Mintegral case, RouteLimitReachedDialog's listener); those are not this class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.rayo.routerecorder.R;

public final class JobRegistry {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView label;

    private JobRegistry(LinearLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public static JobRegistry bind(View rootView) {
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                return new JobRegistry((LinearLayout) rootView, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
