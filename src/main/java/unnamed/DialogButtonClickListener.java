/*
 * Handles the edit-profile dialog's button clicks, choosing behaviour by the action code fixed at
 * construction: 0 dismisses, 1 saves the name, and any other value opens a password-change dialog.
 * Saving trims the typed name, rejects empty input, skips the request when it matches the stored
 * pref_user_name, and requires connectivity. It then shows a progress dialog and enqueues an
 * updateProfile call whose success and failure callbacks receive the fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.ralvedor.sync.network.model.UpdateProfileRequest;
import com.ralvedor.customViews.MyProgressDialog;
import com.rayo.routerecorder.R;

import kotlin.text.StringsKt;

public final class DialogButtonClickListener implements View.OnClickListener {
  public final int action;
  public final EditProfileDialog fragment;

  public DialogButtonClickListener(EditProfileDialog fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    int idx = this.action;
    switch (idx) {
      case 0 -> {
        this.fragment.dismissAllowingStateLoss();
      }
      case 1 -> {
        EditProfileDialog fragment = this.fragment;
        Editable text = fragment.getBinding().nameInput.getText();
        String raw;
        String name;
        // A null Editable yields null, which is turned into "" below so the empty check covers
        // both cases; for example "  abc  " becomes "abc".
        if (text != null && (raw = text.toString()) != null) {
          name = StringsKt.trim((CharSequence) raw).toString();
        } else {
          name = null;
        }
        if (name == null) {
          name = "";
        }

        if (name.length() == 0) {
          String error = fragment.getString(R.string.edit_profile_error_enter_name);
          Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT).show();
        } else {
          // A missing stored name compares as "", so any non-empty input counts as a change on
          // first save.
          Object savedName = PrefsStore.get(MapPrefs.prefs, "pref_user_name");
          if (name.equals((String) (savedName != null ? savedName : ""))) {
            // Name unchanged: nothing to update.
            fragment.dismissAllowingStateLoss();
          } else if (!ConnectivityChecker.from(fragment.requireContext()).isOnline()) {
            String error = fragment.getString(R.string.edit_profile_error_no_internet);
            Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT).show();
          } else {
            // The progress dialog is created on the first save attempt and reused with show() on
            // later clicks.
            Dialog progressDialog = fragment.progressDialog;
            if (progressDialog == null) {
              Context context = fragment.requireContext();
              fragment.progressDialog = MyProgressDialog.Companion.show(context, "", false, null);
            } else {
              progressDialog.show();
            }
            SwitchCallback onSuccess = new SwitchCallback(1, fragment, name);
            FragmentCallback onFailure = new FragmentCallback(fragment, 2);
            SyncApiRepository.api.updateProfile(new UpdateProfileRequest(name))
              .enqueue(new ServiceCallbackHandler(8, onSuccess, onFailure, false));
          }
        }
      }
      default -> {
        Object companion = ChangePasswordDialog.Companion;
        FragmentManager fm = this.fragment.getChildFragmentManager();
        ChangePasswordDialog profileDialog = new ChangePasswordDialog();
        profileDialog.setCancelable(true);
        // Committing a dialog after the FragmentManager has saved its state throws, so the click
        // is ignored then.
        if (!fm.isStateSaved()) {
          profileDialog.show(fm, "");
        }
      }
    }
  }
}
