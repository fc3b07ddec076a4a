/*
 * Written for the build: a copy of the merged MultiTaskWrapper's case 26, which LogoutTask and its
 * twin LogoutCoroutine hand to GoogleSignInClient.signOut(): once signed out, Google access is
 * revoked; when that completes (RevokeListener(activity, 2)) the drawer shows the signed-out panel
 * without the sync and logout entries, with the toast LogoutCoroutine shows. MultiTaskWrapper is in
 * the build now and LogoutTask uses it; this copy stays unused.
 */
package unnamed

import android.widget.Toast
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ralvedor.activities.RecordRouteActivity

class GoogleSignOutListener(private val activity: RecordRouteActivity, private val client: GoogleSignInClient) :
    OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        client.revokeAccess().addOnCompleteListener(activity) {
            activity.updateLoginUi(false, true)
            Toast.makeText(activity, "Logout Successful", Toast.LENGTH_SHORT).show()
        }
    }
}
