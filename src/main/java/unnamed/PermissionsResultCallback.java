/*
 * Written for the build: PermissionsActivity's answer to the notification-permission request, the
 * piece of the merged MultiDispatchCallback (case 7, its onResult; that class stays out of the
 * build) that the screen needs. Granted or not, recording starts and the permissions screen leaves
 * the back stack.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import com.ralvedor.activities.PermissionsActivity;
import com.ralvedor.activities.RecordRouteActivity;

public final class PermissionsResultCallback implements ActivityResultCallback<Boolean> {
    public final PermissionsActivity activity;

    public PermissionsResultCallback(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        activity.startActivity(new Intent(activity, RecordRouteActivity.class));
        // Finishing removes the permissions screen from the back stack once recording starts.
        activity.finish();
    }
}
