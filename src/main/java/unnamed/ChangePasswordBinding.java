/*
 * Written for the build: the binding of dialog_change_password under the name
 * com.ralvedor.DataBinderMapperImpl builds for it, with the views ChangePasswordDialog and its
 * click handler use. Shaped as the data-binding compiler shapes a binding with no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rayo.routerecorder.R;

public final class ChangePasswordBinding extends DataBindingBase {
  public final ImageView backButton;
  public final EditText currentPasswordInput;
  public final ImageView currentPasswordToggle;
  public final EditText newPasswordInput;
  public final ImageView newPasswordToggle;
  public final EditText confirmPasswordInput;
  public final ImageView confirmPasswordToggle;
  public final TextView saveButton;

  /**
   * Maps each view id in the layout to its slot in the array that mapBindings fills; slot 0 is the
   * root, so it is not listed.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btnChangePasswordBack, 1);
    sViewsWithIds.put(R.id.etCurrentPassword, 2);
    sViewsWithIds.put(R.id.btnToggleCurrentPassword, 3);
    sViewsWithIds.put(R.id.etNewPassword, 4);
    sViewsWithIds.put(R.id.btnToggleNewPassword, 5);
    sViewsWithIds.put(R.id.etConfirmNewPassword, 6);
    sViewsWithIds.put(R.id.btnToggleConfirmNewPassword, 7);
    sViewsWithIds.put(R.id.btnSavePassword, 8);
  }

  public ChangePasswordBinding(View rootView) {
    super(rootView, 0, null);
    // Nine slots: the root in slot 0 plus the eight views with ids, each cast below to the type
    // its field needs.
    final Object[] bindings = mapBindings(rootView, 9, sViewsWithIds);
    this.backButton = (ImageView) bindings[1];
    this.currentPasswordInput = (EditText) bindings[2];
    this.currentPasswordToggle = (ImageView) bindings[3];
    this.newPasswordInput = (EditText) bindings[4];
    this.newPasswordToggle = (ImageView) bindings[5];
    this.confirmPasswordInput = (EditText) bindings[6];
    this.confirmPasswordToggle = (ImageView) bindings[7];
    this.saveButton = (TextView) bindings[8];
    ((FrameLayout) bindings[0]).setTag(null);
    // Tagging the root with the binding lets it be found again from the view later.
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // With no variables there is never anything pending, and executeBindings has nothing to do.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
