/*
 * Handles the message string returned after an account-deletion request. Variant 0 is the success
 * path and any other variant is the failure path. Both first dismiss the fragment's dialog. Then,
 * only while the fragment is attached, they show a long toast with the message, or with a default
 * string when the message is blank.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.rayo.routerecorder.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DeleteAccountResultCallback implements Function1 {
    public final int variant;
    public final SettingsFragment req;

    public DeleteAccountResultCallback(SettingsFragment settingsFragment, int i) {
        this.variant = i;
        this.req = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SettingsFragment settingsFragment = this.req;
        String str = (String) obj;
        switch (this.variant) {
            case 0:
                settingsFragment.dismissDialog();
                // isAdded guards requireContext, which throws when the fragment has no context;
                // dismissDialog above still runs when the fragment is detached.
                if (settingsFragment.isAdded()) {
                    // Only the success path calls updateVisibility.
                    settingsFragment.updateVisibility();
                    Context requireContext = settingsFragment.requireContext();
                    // A blank message, whether empty or whitespace only, is replaced by the
                    // success string.
                    if (StringsKt.isBlank(str)) {
                        str = settingsFragment.getString(R.string.delete_account_request_success);
                    }
                    Toast.makeText(requireContext, str, Toast.LENGTH_LONG).show();
                }
                return unit;
            default:
                settingsFragment.dismissDialog();
                if (settingsFragment.isAdded()) {
                    Context requireContext2 = settingsFragment.requireContext();
                    if (StringsKt.isBlank(str)) {
                        str = settingsFragment.getString(R.string.delete_account_error_failed);
                    }
                    Toast.makeText(requireContext2, str, Toast.LENGTH_LONG).show();
                }
                return unit;
        }
    }
}
