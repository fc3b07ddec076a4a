package unnamed

import android.view.View

/**
 * Written from its caller, SignInDialog, which gives its three buttons one of these: 0 Google
 * sign-in (handed to the host through the dialog's viewModel, then the prompt closes), 1 close
 * and 2 skip (the prompt closes and nothing else happens).
 */
class SignInClickListener(private val dialog: SignInDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (index == 0) dialog.viewModel?.onGoogleSignIn()
        dialog.dismissAllowingStateLoss()
    }
}
