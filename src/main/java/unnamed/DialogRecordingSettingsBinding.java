/*
 * Written for the build: the binding of dialog_recording_settings under the name com.ralvedor.DataBinderMapperImpl
 * uses (no built code reads its views). Shaped as the data-binding compiler shapes a binding with no variables.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class DialogRecordingSettingsBinding extends DataBindingBase {

  public DialogRecordingSettingsBinding(View rootView) {
    super(rootView, 0, null);
    final Object[] bindings = mapBindings(rootView, 1, null);
    ((FrameLayout) bindings[0]).setTag(null);
    rootView.setTag(com.rayo.routerecorder.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
