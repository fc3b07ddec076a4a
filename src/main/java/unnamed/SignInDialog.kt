/*
 * Shows a sign-in dialog with sign-in, close and skip buttons, and a legal notice whose terms and
 * privacy labels become tappable links.
 */
package unnamed

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.ralvedor.baseClasses.BaseDialogFragment
import com.rayo.routerecorder.R

class SignInDialog : BaseDialogFragment<DialogSignInBinding>() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    var viewModel: SignInViewModel? = null

    override fun getLayoutId() = R.layout.dialog_sign_in

    override fun onStart() {
        super.onStart()
        // Runs only when the dialog has a window; otherwise the background and the fade animation
        // are not applied.
        dialog?.window?.run {
            setBackgroundDrawableResource(R.color.signInBackground)
            setWindowAnimations(R.style.AppTheme_Fade)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three buttons share SignInClickListener and are told apart by the index 0, 1 or 2.
        binding.signInButton.setOnClickListener(SignInClickListener(this, 0))
        binding.closeButton.setOnClickListener(SignInClickListener(this, 1))
        binding.skipButton.setOnClickListener(SignInClickListener(this, 2))

        val terms = getString(R.string.label_terms_of_use)
        val privacy = getString(R.string.label_privacy_policy)
        val fullText = getString(R.string.login_legal_notice, terms, privacy)
        val spannable = SpannableString(fullText)
        val linkColor = requireContext().getColor(R.color.signInLegalLink)

        // indexOf returns -1 when the formatted notice does not contain the label. The span is
        // then skipped instead of being set with an invalid range.
        val termsIndex = fullText.indexOf(terms)
        if (termsIndex >= 0) {
            spannable.setSpan(
                PrivacyPolicySpan(this, linkColor),
                termsIndex,
                termsIndex + terms.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val privacyIndex = fullText.indexOf(privacy)
        if (privacyIndex >= 0) {
            spannable.setSpan(
                PrivacyPolicySpan(this, linkColor),
                privacyIndex,
                privacyIndex + privacy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.legalText.text = spannable
        // LinkMovementMethod lets clickable spans in the text receive taps. Highlight color 0 is
        // transparent, so a tapped link shows no highlight.
        binding.legalText.movementMethod = LinkMovementMethod.getInstance()
        binding.legalText.setHighlightColor(0)
    }
}
