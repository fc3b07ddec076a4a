/*
 * Relays activity lifecycle events to a ForegroundTracker: each pause calls onPaused and each
 * resume calls onResumed. Created, started, stopped, destroyed and save-state events are ignored.
 * Once registered as application lifecycle callbacks, the tracker sees every activity's pause and
 * resume in the order the platform reports them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {

   public final ForegroundTracker visibilityTracker;


   public ActivityLifecycleForwarder(ForegroundTracker visibilityTracker) {
      this.visibilityTracker = visibilityTracker;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      this.visibilityTracker.onPaused();
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      this.visibilityTracker.onResumed();
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }
}
