/*
 * Runs one of three click actions on the stop details sheet, chosen by the action code given at
 * construction: 0 asks for delete confirmation in a dialog, 1 closes the sheet, and any other
 * value saves. Saving reads the name and note inputs from the sheet's binding, builds a result
 * bundle from the sheet's arguments and hands it to the parent fragment manager, then dismisses
 * the sheet.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.rayo.routerecorder.R;
import androidx.appcompat.app.AlertDialog;
import kotlin.text.StringsKt;

public final class StopDetailsClickListener implements View.OnClickListener {
    public final int  action;
    public final StopDetailsSheet fragment;

    public StopDetailsClickListener(StopDetailsSheet fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        StopDetailsSheet fragment = this.fragment;
        switch (this.action) {
            case 0:
                // Replace any open dialog with the delete confirmation
                AlertDialog activeDialog = fragment.activeDialog;
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
                Context requireContext = fragment.requireContext();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext);
                dialogBuilder.setTitle(R.string.menu_delete_stop);
                dialogBuilder.setMessage(R.string.alert_delete_stop_message);
                dialogBuilder.setNegativeButton(R.string.cancel, null);
                dialogBuilder.setPositiveButton(R.string.delete, new StopDeleteListener(fragment, 0));
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.setOnShowListener(new DialogShowListener(alertDialog, fragment));
                alertDialog.show();
                // Kept so that a later click can dismiss this dialog before opening another one.
                fragment.activeDialog = alertDialog;
                return;
            case 1:
                // Close the sheet
                fragment.dismiss();
                return;
            default:
                // Save and return
                StopDetailsBinding stopDetailsBinding = fragment.binding;
                stopDetailsBinding.getClass();
                String trimmedName = StringsKt.trim(((EditText) stopDetailsBinding.etStopName).getText().toString()).toString();
                // A name left at its default is saved as empty
                String strCurrentName = trimmedName.equals(fragment.getDefaultName()) ? "" : trimmedName;
                StopDetailsBinding stopDetailsBinding2 = fragment.binding;
                stopDetailsBinding2.getClass();
                String trimmedNote = StringsKt.trim(((EditText) stopDetailsBinding2.etStopNote).getText().toString()).toString();
                // Starts from a copy of the sheet's arguments, so the result carries them along
                // with name, note and action, which overwrite any keys of the same name.
                Bundle bundle = new Bundle(fragment.requireArguments());
                bundle.putString("name", strCurrentName);
                bundle.putString("note", trimmedNote);
                bundle.putString("action", "save");
                fragment.cancelled = true;
                // The result key depends on editMode: stop_details_edit_result when true,
                // stop_details_result otherwise.
                fragment.getParentFragmentManager().setFragmentResult(fragment.getEditMode() ? "stop_details_edit_result" : "stop_details_result", bundle);
                fragment.dismiss();
        }
    }
}
