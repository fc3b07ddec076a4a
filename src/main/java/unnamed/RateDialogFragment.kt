/*
 * Shows the rate dialog from the dialog_rate layout, binds an optional Input to the layout, and
 * colours the suffix part of the title. The binding wiring runs only if viewModel was set before
 * the view was created.
 */
package unnamed

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.rayo.routerecorder.R

class RateDialogFragment : BaseDialogFragment<RateViewModel>() {

    /**
     * Must be assigned before onViewCreated runs; otherwise binding, observers and listeners are
     * all skipped.
     */
    var viewModel: Input? = null

    override fun getLayoutId() = R.layout.dialog_rate

    companion object {
        const val requestCode = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let { input ->
            val binding = getBinding()
            binding.input = input
            synchronized(binding) {
                // Bit 1 is ORed into the binding's flags while holding the binding's monitor,
                // before observers and listeners are set up.
                binding.dirtyFlags = binding.dirtyFlags or 1L
            }
            binding.initObservers()
            binding.setupListener()
        }
        val prefix = getString(R.string.rate_title_prefix)
        val highlightTitle: String = prefix + getString(R.string.rate_title_suffix)
        val span = SpannableString(highlightTitle)

        // Example: a prefix of 5 characters and a suffix of 7 give a span from 5 to 12, so only
        // the suffix is coloured.
        val init = prefix.length
        val end = highlightTitle.length
        val colorFore = ForegroundColorSpan(requireContext().getColor(R.color.color_edit_background))
        span.setSpan(colorFore, init, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        getBinding().title.setText(span)

    }
}
