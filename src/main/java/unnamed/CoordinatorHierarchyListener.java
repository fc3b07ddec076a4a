/*
 * Relays child-added and child-removed events from a CoordinatorLayout to the listener stored in
 * its mOnHierarchyChangeListener field, so that listener still sees every hierarchy change. On
 * removal the layout first runs its own onChildViewsChanged, then forwards the event. On addition
 * the event is only forwarded. A null stored listener makes forwarding a no-op.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorHierarchyListener(CoordinatorLayout coordinatorLayout) {
      this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
      ViewGroup.OnHierarchyChangeListener onHierarchyChangeListenerOG = coordinatorLayout.mOnHierarchyChangeListener;
      if (onHierarchyChangeListenerOG != null) {
        onHierarchyChangeListenerOG.onChildViewAdded(parent, child);
      }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
      // The layout updates itself before the external listener hears of the removal; the argument
      // 2 is passed as it stands.
      coordinatorLayout.onChildViewsChanged(2);
      ViewGroup.OnHierarchyChangeListener onHierarchyChangeListenerOG = coordinatorLayout.mOnHierarchyChangeListener;
      if (onHierarchyChangeListenerOG != null) {
        onHierarchyChangeListenerOG.onChildViewRemoved(parent, child);
      }
    }
  }
