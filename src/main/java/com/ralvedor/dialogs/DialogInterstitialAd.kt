/*
 * An ad dialog styled with InterstitialDialogTheme that shows a PNG from the app's private files
 * directory, with the fragment itself as the layout's presenter. The live Dialog is published in
 * adDialog from onStart until onDestroyView, so the click handlers and the companion's dismiss act
 * on the ad dialog currently showing.
 */
package com.ralvedor.dialogs

import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralvedor.R
import com.ralvedor.RouteRecordApp
import com.ralvedor.baseClasses.BaseDialogFragment
import com.ralvedor.databinding.DialogInterstialAdBinding
import com.ralvedor.presenter.InterstitialAdPresenter
import com.ralvedor.utils.CommonUtils
import java.io.File

class DialogInterstitialAd : BaseDialogFragment<DialogInterstialAdBinding>(), InterstitialAdPresenter {

    override fun getLayoutId(): Int {
        return R.layout.dialog_interstial_ad
    }

    override fun onAdClicked() {
        adDialog?.dismiss()
        CommonUtils.openLink(mActivity, RouteRecordApp.interstitialRedirectionLink)
    }

    override fun onCloseClicked() {
        adDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.InterstitialDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // By onStart the fragment's Dialog has been created, so this captures a non-null reference
        // while it is visible.
        adDialog = dialog
    }

    override fun onDestroyView() {
        // Cleared only while it still refers to this fragment's dialog, so a newer ad dialog keeps
        // its reference.
        if (adDialog === dialog) {
            adDialog = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.presenter = this
        try {
            val directory = File(view.context.filesDir, "RouteRecorderImages")
            val handle = File(directory, "interstitialAd.png")
            // decodeFile returns null for a missing or undecodable file, which leaves the image
            // view empty instead of throwing.
            val bitmap = BitmapFactory.decodeFile(handle.absolutePath)
            binding.adView.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        var adDialog: Dialog? = null
        private val TAG = DialogInterstitialAd::class.java.simpleName

        fun show(fragmentManager: FragmentManager) {
            val fragment = DialogInterstitialAd()
            fragment.show(fragmentManager, TAG)
        }

        fun dismiss() {
            adDialog?.dismiss()
        }
    }
}
