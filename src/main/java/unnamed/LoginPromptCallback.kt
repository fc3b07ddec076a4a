package unnamed

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.ralvedor.activities.RecordRouteActivity

/**
 * Written for the build (the first commit lacks it): what the recording screen's sign-in prompt
 * (SignInDialog) asks of it, LoginPromptCallback(activity, 14): the Google button starts the
 * Google sign-in, whose result signInLauncher's ResultListener sends on to the server.
 */
class LoginPromptCallback(private val activity: RecordRouteActivity, val kind: Int) : SignInViewModel {
    override fun onGoogleSignIn() {
        val client = GoogleSignIn.getClient(activity, RecordRouteActivity.buildSignInOptions())
        activity.signInLauncher.launch(client.signInIntent)
    }
}
