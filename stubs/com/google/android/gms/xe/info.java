/*
 * Stand-in for com.google.android.gms.xe.info, a class that no published library has: code added to the app from
 * outside, called once as info.Init(activity) at the start of RecordRouteActivity.onCreate. Nothing of the app's
 * own work depends on it, so the stand-in does nothing.
 */
package com.google.android.gms.xe;

import android.app.Activity;

public final class info {
    private info() {
    }

    public static void Init(Activity activity) {
    }
}
