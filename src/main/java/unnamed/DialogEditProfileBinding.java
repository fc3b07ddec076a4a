/*
 * Written for the build: the binding of dialog_edit_profile under the name
 * com.ralvedor.DataBinderMapperImpl builds for it (DialogButtonClickListener casts it as
 * EditProfileBinding), with the views EditProfileDialog and its click listener use. Shaped as the
 * data-binding compiler shapes a binding with no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rayo.routerecorder.R;

public final class DialogEditProfileBinding extends DataBindingBase {
  public final ImageView closeButton;
  public final EditText nameInput;
  public final EditText detailInput;
  public final TextView saveButton;
  public final TextView changePasswordButton;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btnEditProfileClose, 1);
    sViewsWithIds.put(R.id.etProfileName, 2);
    sViewsWithIds.put(R.id.etProfileEmail, 3);
    sViewsWithIds.put(R.id.btnSaveProfile, 4);
    sViewsWithIds.put(R.id.btnProfileChangePassword, 5);
  }

  public DialogEditProfileBinding(View rootView) {
    super(rootView, 0, null);
    final Object[] bindings = mapBindings(rootView, 6, sViewsWithIds);
    this.closeButton = (ImageView) bindings[1];
    this.nameInput = (EditText) bindings[2];
    this.detailInput = (EditText) bindings[3];
    this.saveButton = (TextView) bindings[4];
    this.changePasswordButton = (TextView) bindings[5];
    ((FrameLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
