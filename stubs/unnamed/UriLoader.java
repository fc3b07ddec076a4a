/*
 * Stand-in for HandlePathOz (the picked-file path library, served by no registry this build reaches),
 * as TypedHolder(activity, fragment) holds it: the screen it answers and the scope its job runs in.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class UriLoader {
    public final Activity activity;
    public final ImportExportFragment listener;
    public final CoroutineScope scope;
    public Job job;

    public UriLoader(Activity activity, ImportExportFragment listener) {
        this.activity = activity;
        this.listener = listener;
        this.scope = LifecycleOwnerKt.getLifecycleScope(listener);
    }
}
