/*
 * Shows a non-cancelable dialog for entering or editing a route name, and reports either the
 * trimmed name or a cancellation to an optional listener. The caller sets dialogClickListener
 * before the buttons are tapped. In EDIT mode, cancel closes the dialog at once; in other modes a
 * yes/no confirmation comes first.
 */
package com.ralvedor.activities

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.ralvedor.R
import com.ralvedor.helpers.Constant
import com.ralvedor.helpers.PreferenceManager
import com.ralvedor.utils.DialogUtils

class CustomAlertDialog(
    private var activity: Activity,
    private val routeName: String,
    private val saveMode: Constant.Companion.SaveMode
) : Dialog(activity) {

    interface DialogClickListener {
        fun onSave(routeName: String)
        fun onCancel()
    }

    var dialogClickListener: DialogClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.save_route_dialog)

        setRouteName(routeName)
        setCancelable(false)

        // Only EDIT mode changes the title; other modes keep whatever title the layout sets.
        if(saveMode == Constant.Companion.SaveMode.EDIT)
            findViewById<TextView>(R.id.tv_route_name_title).setText(R.string.edit_route_name)


        findViewById<TextView>(R.id.btn_save_route).setOnClickListener {
            val routeNameView = findViewById<EditText>(R.id.et_route_name)
            // The text is trimmed before the check, so input of only spaces counts as empty and
            // shows a toast instead of saving.
            val routeName = routeNameView.text.toString().trim()
            if (TextUtils.isEmpty(routeName)) {
                DialogUtils.showToast(activity, activity.getString(R.string.enter_route_name))
            } else {
                // The stored data is marked as unsynced before the listener saves, and the dialog
                // is dismissed only after the callback returns.
                PreferenceManager.savePref("is_synced", false)
                dialogClickListener?.onSave(routeName)
                dismiss()
            }
        }

        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            if(saveMode == Constant.Companion.SaveMode.EDIT) {
                dialogClickListener?.onCancel()
                dismiss()
            }
            else DialogUtils.showDialog(
                context, "", activity.getString(R.string.save_cancel_message),
                activity.getString(R.string.yes),
                { dialog, _ ->
                    dialog.dismiss()
                    // On yes, both the confirmation and this dialog close; on no, only the
                    // confirmation closes.
                    dialogClickListener?.onCancel()
                    dismiss()
                },
                activity.getString(R.string.no),
                { dialog, _ -> dialog.dismiss() })
        }

        val window: Window? = window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Clearing these flags lets the EditText take focus and receive the soft keyboard, which
        // SOFT_INPUT_STATE_VISIBLE then asks to show when the window appears.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        findViewById<EditText>(R.id.et_route_name).requestFocus()
    }

    private fun setRouteName(routeName: String) {
        findViewById<EditText>(R.id.et_route_name).setText(routeName)
        // Places the cursor after the prefilled name.
        findViewById<EditText>(R.id.et_route_name).setSelection(routeName.length)
    }
}
