package com.ralvedor.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ralvedor.R
import com.ralvedor.baseClasses.BaseDialogFragment
import com.ralvedor.databinding.DialogRateBinding

class DialogRateNow : BaseDialogFragment<DialogRateBinding>() {
    private var dialogClickListener: DialogClickListener? = null

    constructor(dialogClickListener: DialogClickListener?) : this() {
        this.dialogClickListener = dialogClickListener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_rate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null listener is accepted, and it leaves the layout's presenter unset. Recreated after a
        // rotation, the dialog has lost its listener and could not be closed, so it closes.
        if (dialogClickListener != null) {
            binding.setPresenter(dialogClickListener)
        } else if (savedInstanceState != null) {
            dismiss()
        }
    }

    interface DialogClickListener {
        fun onRateNowClick()
        fun onLaterClick()
    }

    companion object {
        private val TAG: String = DialogRateNow::class.java.simpleName

        fun show(
            dialogClickListener: DialogClickListener?,
            fragmentManager: FragmentManager
        ): DialogRateNow {
            val fragment = DialogRateNow(dialogClickListener).apply {
                // Back press and outside touches cannot close it. The fragment is returned so the
                // caller can dismiss it.
                isCancelable = false
                show(fragmentManager, TAG)
            }
            return fragment
        }
    }
}
