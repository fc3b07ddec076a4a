/*
 * Written for the build: the view binding of activity_permissions as PermissionsActivity builds it
 * (it looks the views up itself and passes them in this order). The first commit lacks it;
 * com.ralvedor.databinding.ActivityPermissionsBinding binds an older layout of the screen.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ActivityPermissionsBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnAllowPermissions;
    public final ImageButton btnBack;
    public final JobRegistry featureAnalyze;
    public final JobRegistry featureRecord;
    public final JobRegistry featureTrack;
    public final LinearLayout layoutFeatures;
    public final TextView tvPermissionDescription;
    public final TextView tvPermissionTitle;

    public ActivityPermissionsBinding(ConstraintLayout root, MaterialButton btnAllowPermissions,
            ImageButton btnBack, JobRegistry featureAnalyze, JobRegistry featureRecord,
            JobRegistry featureTrack, LinearLayout layoutFeatures, TextView tvPermissionDescription,
            TextView tvPermissionTitle) {
        this.root = root;
        this.btnAllowPermissions = btnAllowPermissions;
        this.btnBack = btnBack;
        this.featureAnalyze = featureAnalyze;
        this.featureRecord = featureRecord;
        this.featureTrack = featureTrack;
        this.layoutFeatures = layoutFeatures;
        this.tvPermissionDescription = tvPermissionDescription;
        this.tvPermissionTitle = tvPermissionTitle;
    }
}
