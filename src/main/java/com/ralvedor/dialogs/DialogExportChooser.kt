/*
 * A dialog offering a KML or GPX export choice, which passes the caller's listener to the layout
 * binding as its presenter. The companion keeps the instance shown last, so callers can close it
 * through dismiss without holding a reference.
 */
package com.ralvedor.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ralvedor.R
import com.ralvedor.baseClasses.BaseDialogFragment
import com.ralvedor.databinding.DialogExportChooserBinding

class DialogExportChooser : BaseDialogFragment<DialogExportChooserBinding>() {
    private var dialogClickListener: DialogClickListener? = null

    constructor(dialogClickListener: DialogClickListener) : this() {
        this.dialogClickListener = dialogClickListener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_export_chooser
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an instance built through the listener constructor has a listener; one built by the
        // no-argument constructor leaves the presenter unset.
        if (dialogClickListener != null) {
            binding.setPresenter(dialogClickListener)
        }
    }

    interface DialogClickListener {
        fun onKmlClick()
        fun onGpxClick()
    }

    companion object {
        private val TAG = DialogExportChooser::class.java.simpleName
        /**
         * Overwritten on each show, so dismiss closes only the most recent dialog and any earlier
         * one stays open.
         */
        private var dialog: DialogExportChooser? = null

        fun show(
            dialogClickListener: DialogClickListener,
            fragmentManager: FragmentManager
        ) {
            dialog = DialogExportChooser(dialogClickListener)
            dialog?.show(fragmentManager, TAG)
        }

        fun dismiss() {
            dialog?.dismiss()
        }
    }
}
