/*
 * Base for full-screen dialog fragments backed by data binding. The host activity is captured on
 * attach, and onCreate applies the full-screen theme before the dialog is built. onCreateView
 * inflates the subclass's layout id into binding, and onStart stretches the dialog window to fill
 * the screen and sets its slide animation.
 */
package com.ralvedor.baseClasses

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.ralvedor.R

abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment() {


    lateinit var binding : T
    lateinit var mActivity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to a context that is not an Activity.
        mActivity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so reading it before onCreateView runs throws.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container, false
        )
        return binding.root
    }

    abstract fun getLayoutId():Int

    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment is shown as a plain embedded fragment, so the
        // window setup is skipped then.
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)

            dialog.window?.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }
}
