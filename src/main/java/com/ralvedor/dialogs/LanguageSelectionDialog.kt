/*
 * Shows a dialog listing the shared language list from LanguageUtils, where tapping a row marks it
 * selected and Save stores the chosen id. The selected flags live on the shared LanguageModel
 * objects, so onLanguageSelected changes them at once, and onCancelClicked resets them from the
 * stored preference. onViewCreated builds the adapter with this dialog as its presenter and seeds
 * selectedLanguageId from the stored id.
 */
package com.ralvedor.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ralvedor.R
import com.ralvedor.activities.LanguageCallback
import com.ralvedor.adapters.LanguageSelectionAdapter
import com.ralvedor.baseClasses.BaseDialogFragment
import com.ralvedor.databinding.DialogLanguageSelectionBinding
import com.ralvedor.helpers.PreferenceManager
import com.ralvedor.presenter.LanguageSelectionPresenter
import com.ralvedor.setCustomItemDecoration
import com.ralvedor.utils.LanguageModel
import com.ralvedor.utils.LanguageUtils

class LanguageSelectionDialog() : BaseDialogFragment<DialogLanguageSelectionBinding>(), LanguageSelectionPresenter {
    /**
     * Id to store on Save; seeded from the preference in onViewCreated and replaced on each
     * matching row tap.
     */
    private var selectedLanguageId: Int = 0
    private var languageCallback: LanguageCallback? = null
    private var isCancelVisible: Boolean = true

    override val layoutId get() = R.layout.dialog_language_selection

    /**
     * Only this constructor sets the callback and Cancel visibility; a fragment rebuilt by the
     * framework through the empty constructor keeps a null callback and a visible Cancel button.
     */
    constructor(languageCallback: LanguageCallback, isCancelVisible: Boolean) : this() {
        this.isCancelVisible = isCancelVisible
        this.languageCallback = languageCallback
    }

    override fun onCancelClicked() {
        val storedLanguageId = PreferenceManager.getPref("selected_language_id", 1) as Int
        // Taps made while the dialog was open changed the shared list directly, so the flags are
        // put back to match the stored id.
        LanguageUtils.language.forEach { it.selected = it.id == storedLanguageId }
        dismiss()
    }

    override fun onLanguageSelected(languageData: LanguageModel) {
        // Clears every flag and sets only the matching id, so at most one language is selected; an
        // id not in the list leaves none selected and selectedLanguageId unchanged.
        LanguageUtils.language.forEach {
            it.selected = false
            if (it.id == languageData.id) {
                it.selected = true
                selectedLanguageId = languageData.id
            }
        }
        binding.languageSelectionAdapter?.notifyDataSetChanged()
    }

    override fun onSaveClicked() {
        // Example: with no stored id, onViewCreated seeds 1 while this read defaults to 0, so 1 !=
        // 0 and language 1 is saved and the callback fires.
        val defaultLanguageId = PreferenceManager.getPref("selected_language_id", 0) as Int
        if (selectedLanguageId != defaultLanguageId) {
            PreferenceManager.savePref("selected_language_id", selectedLanguageId)
            PreferenceManager.savePref("is_language_selected", true)
            languageCallback?.onLanguageUpdated()
        }
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Blocks back press and outside taps, so the dialog closes only through Save or
            // Cancel.
            dialog?.setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            presenter = this@LanguageSelectionDialog
            isCancelVisible = this@LanguageSelectionDialog.isCancelVisible
        }
        selectedLanguageId = PreferenceManager.getPref("selected_language_id", 1) as Int
        binding.rvLanguageSelection.setCustomItemDecoration(R.drawable.divider_item_decoration_drawable)

        binding.languageSelectionAdapter = LanguageSelectionAdapter(LanguageUtils.language, this)
    }

    companion object {
        private val TAG = LanguageSelectionDialog.javaClass.simpleName // Tag Variable

        /**
         * Show Language Dialog
         */
        fun show(
            fragmentManager: FragmentManager,
            callBack: LanguageCallback,
            isCancelVisible: Boolean = true
        ) {
            LanguageSelectionDialog(callBack, isCancelVisible).show(fragmentManager, TAG)
        }
    }
}
