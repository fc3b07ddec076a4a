package unnamed

import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.customViews.MyProgressDialog
import com.ralvedor.sync.network.model.GoogleLoginRequest

/**
 * Written for the build (the first commit lacks it): RecordRouteActivity's Google sign-in results,
 * [kind] 0 the sign-in screen's result (signInLauncher) and 1 the legacy migration's silent
 * sign-in. The account's ID token goes to the server's login_with_google; success is the
 * activity's onLoginSuccess, through the first commit's RecordRouteCallback (1, then 3 and 4; the
 * migration's 5 and 6). A failed interactive sign-in (0) is told and the panel shows the
 * signed-out state; a failed silent one (1) only closes the progress dialog.
 */
class ResultListener(private val activity: RecordRouteActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult>, OnCompleteListener<GoogleSignInAccount> {

    override fun onActivityResult(result: ActivityResult) {
        onComplete(GoogleSignIn.getSignedInAccountFromIntent(result.data))
    }

    override fun onComplete(task: Task<GoogleSignInAccount>) {
        val account = if (task.isSuccessful) task.result else null
        val idToken = account?.idToken
        if (account == null || idToken.isNullOrBlank()) {
            Log.e("com.ralvedor.activities.RecordRouteActivity", "Google idToken is null")
            failed("Unable to get Google token")
            return
        }
        if (kind == 0) {
            activity.loginDialog?.dismiss()
            activity.loginDialog = MyProgressDialog.show(activity, "", false, null)
            RecordRouteCallback(activity, 1).invoke(account)
            return
        }
        SyncApiRepository.api.loginWithGoogle(GoogleLoginRequest(idToken)).enqueue(
            ApiResponseCallback(RecordRouteCallback(activity, 5), "Login failed", "loginWithGoogle", RecordRouteCallback(activity, 6))
        )
    }

    private fun failed(message: String) {
        activity.loginDialog?.dismiss()
        if (kind == 0) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            GoogleSignIn.getClient(activity, RecordRouteActivity.buildSignInOptions()).signOut()
            activity.updateLoginUi(false, true)
        }
    }
}
