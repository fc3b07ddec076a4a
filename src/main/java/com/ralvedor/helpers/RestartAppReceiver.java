/*
 * Handles a broadcast by looking up this package's launch intent and starting it with the
 * clear-task and new-task flags, so the old task is dropped and the launch activity starts afresh.
 */
package com.ralvedor.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Restarts the app by launching its launch activity in a fresh task.
 */

public final class RestartAppReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("RESTART_APP_RECEIVER", "onReceive: need to restart");
        PackageManager packageManager = context != null ? context.getPackageManager() : null;
        Intent launchIntent = packageManager != null ? packageManager.getLaunchIntentForPackage(context.getPackageName()) : null;
        // Both flags are set together because clear-task only takes effect alongside new-task, and
        // a receiver context has no task of its own.
        if (launchIntent != null) {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context != null) {
            context.startActivity(launchIntent);
        }
    }
}
