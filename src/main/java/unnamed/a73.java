/*
 * Written for the build: the merged dialog listener a73 (R8 merged the app's small click listeners
 * into one class with a case id) as far as ResultKt.kt's requestPermissions uses it. Case 0 is the
 * OK button of the permission rationale: it asks the system for the permissions not yet granted,
 * with request code 123.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import java.util.List;

public final class a73 implements DialogInterface.OnClickListener {
    private final int c;
    private final Activity activity;
    private final List<String> requested;

    public a73(int c, Activity activity, List<String> requested) {
        this.c = c;
        this.activity = activity;
        this.requested = requested;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (c) {
            case 0:
                ActivityCompat.requestPermissions(activity, requested.toArray(new String[0]), 123);
                break;
            default:
                throw new IllegalStateException("a73 case " + c);
        }
    }
}
