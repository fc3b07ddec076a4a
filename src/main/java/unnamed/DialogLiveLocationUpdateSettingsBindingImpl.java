/*
 * Written for the build: the concrete binding of dialog_live_location_update_settings, with the
 * variable LocationUpdateSettingsDialog sets (fragment): a tap outside the content (the root) closes
 * the dialog. Shaped as the data-binding compiler shapes a binding.
 */
package unnamed;

import android.view.View;

public final class DialogLiveLocationUpdateSettingsBindingImpl extends DialogLiveLocationUpdateSettingsBinding {
  public LocationUpdateSettingsDialog fragment;
  public long dirtyFlags = -1L;

  public DialogLiveLocationUpdateSettingsBindingImpl(View rootView) {
    super(rootView);
    invalidateAll();
  }

  @Override
  public void requestRebind() {
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = -1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    final LocationUpdateSettingsDialog dialog = fragment;
    getRoot().setOnClickListener(dialog == null ? null : v -> dialog.dismiss());
  }
}
