/*
 * Written for the build: the two buttons of PermissionsActivity (the first commit lacks this class).
 * 0: back leaves the screen. 1: "allow" asks for fine and coarse location with request code 123,
 * whose answer PermissionsActivity.onRequestPermissionsResult handles.
 */
package unnamed;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.ralvedor.activities.PermissionsActivity;

public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionsActivity activity;
    public final int kind;

    public PermissionClickListener(PermissionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"}, 123);
    }
}
