/*
 * Written for the build: the positive button of PermissionsActivity's "never ask again" dialog
 * (SettingsOpenListener(activity, 2)); the first commit lacks it. It opens the app's page in the
 * system settings, where the location permission can be granted.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsOpenListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public SettingsOpenListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
