/*
 * Asks for a route name in a non-cancelable dialog, prefilled with a given name, and hands the
 * trimmed name to a DialogClickListener on Save. A blank name shows a toast and keeps the dialog
 * open, while an accepted name first clears the is_synced preference and then reaches the
 * listener. Cancel depends on the mode: EDIT reports onCancel at once, and other modes ask for
 * confirmation first. Mode, name and listener come only through the secondary constructor, so an
 * instance without a mode dismisses itself as soon as its view exists.
 */
package com.ralvedor.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ralvedor.R
import com.ralvedor.baseClasses.BaseDialogFragment
import com.ralvedor.databinding.SaveRouteDialogBinding
import com.ralvedor.helpers.Constant.Companion.SaveMode
import com.ralvedor.helpers.PreferenceManager
import com.ralvedor.utils.DialogUtils

class SaveRouteDialog() : BaseDialogFragment<SaveRouteDialogBinding>() {
    private var routeName: String? = null
    private var saveMode: SaveMode? = null
    private var dialogClickListener: DialogClickListener? = null

    @SuppressLint("ValidFragment")
    constructor(
        routeName: String,
        saveMode: SaveMode,
        dialogClickListener: DialogClickListener
    ) : this() {
        this.routeName = routeName
        this.saveMode = saveMode
        this.dialogClickListener = dialogClickListener
    }

    /**
     * Puts the cursor after the prefilled text; this is skipped for a blank name, such as one made
     * only of spaces.
     */
    private fun setRouteName(routeName: String) {
        binding.etRouteName.setText(routeName)
        if (routeName.trim().isNotEmpty()) {
            binding.etRouteName.setSelection(routeName.length)
        }
    }

    override val layoutId: Int
        get() = R.layout.save_route_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Instances made through the empty constructor, as when the framework restores the
        // fragment, have no mode or listener, so the dialog closes without binding any views.
        if (saveMode == null) {
            dismiss()
            return
        }
        if (routeName != null) {
            setRouteName(routeName!!)
        }
        this.isCancelable = false
        // Only EDIT changes the title; other modes keep the title from the layout.
        if (saveMode == SaveMode.EDIT) {
            binding.tvTitle.setText(R.string.edit_route_name)
        }
        binding.btnSaveRoute.setOnClickListener {
            // Example: "  Home  " is passed on as "Home", while "   " trims to empty and triggers
            // the toast.
            val routeName = binding.etRouteName.text.toString()
            val trimmedRouteName = routeName.trim()
            if (TextUtils.isEmpty(trimmedRouteName)) {
                // With no attached activity no toast is shown, but the dialog still stays open.
                if (activity != null) {
                    DialogUtils.showToast(
                        activity!!,
                        activity!!.getString(R.string.enter_route_name)
                    )
                }
                return@setOnClickListener
            }
            // Marks the data as unsynced before the listener is told about the new name.
            PreferenceManager.savePref("is_synced", false)
            dialogClickListener?.onSave(trimmedRouteName)

            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            // Editing cancels without confirmation; in other modes only the Yes button calls
            // onCancel and closes this dialog, while No closes just the prompt.
            if (saveMode == SaveMode.EDIT) {
                dialogClickListener?.onCancel()
                dismiss()
            } else {
                if (activity != null) {
                    DialogUtils.showDialog(
                        activity!!,
                        "",
                        activity!!.getString(R.string.save_cancel_message),
                        activity!!.getString(R.string.yes),
                        { dialog, which ->
                            dialog.dismiss()
                            dialogClickListener?.onCancel()
                            dismiss()
                        },
                        activity!!.getString(R.string.no)
                    ) { dialog, which -> dialog.dismiss() }
                }
            }
        }
    }


    /**
     * Callback
     */
    interface DialogClickListener {
        /**
         * Called only from the Save button, with the trimmed name that is never blank.
         */
        fun onSave(routeName: String?)
        fun onCancel()
    }

    companion object {
        private const val TAG = "SaveRouteDialog"

        /**
         * Show Save Route Dialog
         */
        fun show(
            routeName: String,
            saveMode: SaveMode,
            dialogClickListener: DialogClickListener,
            fragmentManager: FragmentManager
        ) {
            val saveRouteDialog = SaveRouteDialog(routeName, saveMode, dialogClickListener)
            saveRouteDialog.show(fragmentManager, TAG)
        }
    }
}
