/*
 * Written for the build (the first commit lacks it): the buttons of the import/export screen's
 * dialogs that ActionClickListener builds: 4 the OK of "recording in progress", 5 "Import" of the
 * import rules (the backup import then asks for storage access and opens the picker), 6 its
 * negative button. 4 and 6 only close their dialog, which the dialog does itself.
 */
package unnamed

import android.content.DialogInterface

class ImportExportCallback(val fragment: ImportExportFragment, val kind: Int) : () -> Unit, DialogInterface.OnClickListener {
    override fun invoke() {
        if (kind == 5) fragment.requestStoragePermission()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) = invoke()
}
