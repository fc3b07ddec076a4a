/*
 * Declares a single callback method that takes a BaseActivity.
 */
package unnamed;

import com.ralvedor.baseClasses.BaseActivity;

public interface LifecycleObserverHolder {
    void onLifecycleOwner(BaseActivity baseActivity);
}
