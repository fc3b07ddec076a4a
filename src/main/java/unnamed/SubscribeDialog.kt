/*
 * Subscription dialog that offers up to three plans, priced from its arguments. A plan without a
 * price has its card hidden. Yearly is preselected, then lifetime, then monthly, depending on
 * which prices exist. Tapping a card changes selectedPlan and calls refreshOptions, which restyles
 * all three cards. The continue and close buttons get handlers built around the callback. callback
 * must be set before the view is created, and at least one price must be given, or the dialog
 * dismisses itself at once.
 */
package unnamed

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import com.ralvedor.baseClasses.BaseDialogFragment
import com.rayo.routerecorder.R

class SubscribeDialog : BaseDialogFragment<PaywallBinding>() {
    @JvmField
    var monthlyPrice: String? = null
    @JvmField
    var yearlyPrice: String? = null
    @JvmField
    var lifetimePrice: String? = null
    /**
     * Must be set before onViewCreated, or the dialog closes right away.
     */
    @JvmField
    var callback: RouteCallbacks? = null
    @JvmField
    var selectedPlan: SubscriptionPlan = SubscriptionPlan.YEARLY

    override fun getLayoutId(): Int {
        return R.layout.dialog_subsrcibe
    }

    /**
     * Restyles all three cards on each call, so exactly one shows as selected even when its card
     * is hidden.
     */
    fun refreshOptions() {
        val context = requireContext()
        val selectedStroke = context.getColor(R.color.color_edit_background)
        val selectedBackground = context.getColor(R.color.navSelectedItemBg)
        val unselectedBackground = context.getColor(R.color.white)
        val unselectedStroke = context.getColor(R.color.colorDivider)
        applyOptionStyle(selectedBackground, unselectedBackground, selectedStroke, unselectedStroke,
                binding.cardMonthly, binding.ivRadioMonthly, selectedPlan == SubscriptionPlan.MONTHLY)
        applyOptionStyle(selectedBackground, unselectedBackground, selectedStroke, unselectedStroke,
                binding.cardYearly, binding.ivRadioYearly, selectedPlan == SubscriptionPlan.YEARLY)
        applyOptionStyle(selectedBackground, unselectedBackground, selectedStroke, unselectedStroke,
                binding.cardLifetime, binding.ivRadioLifetime, selectedPlan == SubscriptionPlan.LIFETIME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        monthlyPrice = arguments?.getString("monthlySubscriptionPrice")
        yearlyPrice = arguments?.getString("yearlySubscriptionPrice")
        lifetimePrice = arguments?.getString("lifetimePrice")
        // Read into a local once, so the button handlers keep this instance even if the field
        // changes later.
        val listener = callback
        if (listener == null) {
            dismissAllowingStateLoss()
            return
        }
        // A dialog with no prices would have nothing to choose from, so it closes.
        if (monthlyPrice == null && yearlyPrice == null && lifetimePrice == null) {
            dismissAllowingStateLoss()
            return
        }
        // Highlight the title suffix
        val title = getString(R.string.subscribe_title_prefix) + getString(R.string.subscribe_title_suffix)
        val spannable = SpannableString(title)
        val suffix = getString(R.string.subscribe_title_suffix)
        // start is the first occurrence of the suffix. For example, prefix "Go " with suffix "Pro"
        // gives start 3, so characters 3 to 6 are coloured.
        val start = title.indexOf(suffix)
        spannable.setSpan(ForegroundColorSpan(requireContext().getColor(R.color.color_edit_background)), start, title.length, 33)
        binding.tvTitle.setText(spannable)
        binding.tvMonthlyPrice.setText(monthlyPrice ?: "")
        binding.tvYearlyPrice.setText(yearlyPrice ?: "")
        binding.tvLifetimePrice.setText(lifetimePrice ?: "")
        if (monthlyPrice == null) {
            // 8 is View.GONE, so the hidden card takes no space in the layout.
            binding.cardMonthly.setVisibility(8)
        }
        if (yearlyPrice == null) {
            binding.cardYearly.setVisibility(8)
        }
        if (lifetimePrice == null) {
            binding.cardLifetime.setVisibility(8)
        }
        val subscribeBinding = binding
        subscribeBinding.showMonthly = true
        // Sets the binding's first dirty bit under the binding's own lock, then asks it to rebind,
        // so the layout re-evaluates with showMonthly true.
        synchronized(subscribeBinding) {
            subscribeBinding.dirtyFlags = subscribeBinding.dirtyFlags or 1L
        }
        subscribeBinding.notifyBindingChanged()
        subscribeBinding.scheduleRebind()
        // Preference order is yearly, lifetime, monthly. For example, with only monthly and
        // lifetime prices, LIFETIME is chosen.
        selectedPlan = if (yearlyPrice != null) {
            SubscriptionPlan.YEARLY
        } else if (lifetimePrice != null) {
            SubscriptionPlan.LIFETIME
        } else {
            SubscriptionPlan.MONTHLY
        }
        refreshOptions()
        binding.cardMonthly.setOnClickListener {
            selectedPlan = SubscriptionPlan.MONTHLY
            refreshOptions()
        }
        binding.cardYearly.setOnClickListener {
            selectedPlan = SubscriptionPlan.YEARLY
            refreshOptions()
        }
        binding.cardLifetime.setOnClickListener {
            selectedPlan = SubscriptionPlan.LIFETIME
            refreshOptions()
        }
        binding.btnContinue.setOnClickListener(ClickHandler(1, this, listener))
        binding.btnClose.setOnClickListener(CallbackClickListener(listener, 15))
    }

    companion object {
        @JvmStatic
        fun applyOptionStyle(selectedBackground: Int, unselectedBackground: Int, selectedStroke: Int, unselectedStroke: Int,
                card: MaterialCardView, radio: ImageView, selected: Boolean) {
            // The card background, stroke and radio icon all follow the same selected flag.
            card.setCardBackgroundColor(if (selected) selectedBackground else unselectedBackground)
            card.setStrokeColor(if (selected) selectedStroke else unselectedStroke)
            radio.setImageResource(if (selected) R.drawable.ic_radio_selected else R.drawable.ic_radio_unselected)
        }
    }
}
