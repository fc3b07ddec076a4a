/*
 * Stand-in for androidx.activity's observer (merged into the app under this invented name; the
 * activity version on the class path has no such class) that DispatchRunnable2 case 12 adds to an
 * activity's lifecycle: when the activity is created it hands the activity's back-invoked dispatcher
 * (API 33+) to the OnBackPressedDispatcher. Kind 0 is that job.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCallbackObserver implements LifecycleEventObserver {
    private final OnBackPressedDispatcher dispatcher;
    private final Activity activity;

    public LifecycleCallbackObserver(int kind, OnBackPressedDispatcher dispatcher, Activity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
        }
    }
}
