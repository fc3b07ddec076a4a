/*
 * Shows the subscription offer: a list of premium features, monthly and yearly price buttons, and
 * two underlined text views, with the caller's listener as the layout's presenter. Prices and
 * listener arrive only through the constructor, and the companion's show is the entry point that
 * builds and displays it.
 */
package com.ralvedor.dialogs

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvedor.R
import com.ralvedor.RouteRecordApp
import com.ralvedor.adapters.SubscribeListAdapter
import com.ralvedor.baseClasses.BaseDialogFragment
import com.ralvedor.databinding.DialogSubsrcibeBinding

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, which is
 * what the fragment framework uses when it recreates the dialog.
 */
class DialogSubscribe(
    private val monthlySubscriptionPrice: String? = null,
    private val yearlySubscriptionPrice: String? = null,
    private val dialogClickListener: DialogClickListener? = null
) : BaseDialogFragment<DialogSubsrcibeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_subsrcibe
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With neither price available there is nothing to offer, so the dialog closes before
        // binding anything; so does one recreated after a rotation, which has no prices or listener.
        // If only one price is missing, its button shows the error text instead.
        if (monthlySubscriptionPrice == null && yearlySubscriptionPrice == null) {
            dismiss()
            return
        }
        // The flag is true only when the app-level setting returns exactly 1; any other value sets
        // it false.
        binding.isShowMonthlyPlan = RouteRecordApp.isShowMonthlySubscription() == 1
        binding.setPresenter(dialogClickListener)
        // The feature rows are fixed string resources, rebuilt in this order each time the view is
        // created.
        val subscribeFeatures: MutableList<String> = ArrayList()
        subscribeFeatures.add(getString(R.string.remove_ads))
        subscribeFeatures.add(getString(R.string.import_export_data))
        subscribeFeatures.add(getString(R.string.export_gpx_kml))
        subscribeFeatures.add(getString(R.string.import_gpx_kml))
        val adapter = SubscribeListAdapter(subscribeFeatures)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(
            activity,
            LinearLayout.VERTICAL, false
        )
        binding.rvSubscribe.layoutManager = layoutManager
        binding.rvSubscribe.adapter = adapter
        binding.btnMonthlySubscription.text = monthlySubscriptionPrice ?: getString(R.string.error)
        binding.btnYearlySubscription.text = yearlySubscriptionPrice ?: getString(R.string.error)
        // OR-ing in UNDERLINE_TEXT_FLAG keeps whatever paint flags the view already had and only
        // adds underlining.
        binding.tvNoThanks.paintFlags = binding.tvNoThanks.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvRecordRoutePremium.paintFlags =
            binding.tvRecordRoutePremium.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    interface DialogClickListener {
        fun onMonthlySubscriptionClicked()
        fun onYearlySubscriptionClicked()
        fun onNoThanksClick()
    }

    companion object {
        private val TAG: String = DialogSubscribe::class.java.simpleName

        fun show(
            monthlySubscriptionPrice: String?,
            yearlySubscriptionPrice: String?,
            dialogClickListener: DialogClickListener,
            fragmentManager: FragmentManager
        ): DialogSubscribe {
            val subscribeDialog = DialogSubscribe(
                monthlySubscriptionPrice,
                yearlySubscriptionPrice,
                dialogClickListener
            ).apply {
                // Set before show, so from the moment it appears back presses and outside touches
                // do not close the dialog.
                isCancelable = false
                show(fragmentManager, TAG)
            }
            return subscribeDialog
        }

    }
}
