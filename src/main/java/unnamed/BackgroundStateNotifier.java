package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements BackgroundDetector.BackgroundStateChangeListener {
  public static final AtomicReference listenerHolder =
      new AtomicReference<>();

  @Override
  public final void onBackgroundStateChanged(boolean isInBackground) {     // Called when the app's foreground/background state changes
    // The global app lock is held for the whole walk, including every listener callback.
    synchronized (AppInfoHolder.LOCK) {                                 // Synchronize access to the app instances
      List apps = new ArrayList<>(AppInfoHolder.INSTANCES.values());   // Create a copy to avoid ConcurrentModificationException
      Iterator appIterator = apps.iterator();   // Iterate through all app instances
      while (appIterator.hasNext()) {
        AppInfoHolder app = (AppInfoHolder) appIterator.next();
        // Apps whose active flag is cleared are skipped.
        if (app.active.get()) {
          Log.d("FirebaseApp", "Notifying background state change listeners.");
          Iterator listenerIterator =                  // Notify all registered background state listeners
              ((CopyOnWriteArrayList<BackgroundListener>) app.backgroundStateListeners).iterator();
          while (listenerIterator.hasNext()) {
            AppInfoHolder listenerApp = ((BackgroundListener) listenerIterator.next()).app;
            // Only the move to foreground triggers a callback; a move to background is logged but
            // does nothing else.
            if (!isInBackground) {                              // When app moves from background to foreground
              ((ForegroundCallback) listenerApp.foregroundCallbackProvider.get()).onForeground();
            }
          }
        }
      }
    }
  }
}
