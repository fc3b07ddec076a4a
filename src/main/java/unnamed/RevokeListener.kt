/*
 * Written for the build: the first commit names RevokeListener(activity, 2) (the merged
 * MultiTaskWrapper's case 26 hands it to GoogleSignInClient.revokeAccess()) and lacks it. Once Google
 * access is revoked, the drawer shows the signed-out panel without the sync and logout entries, with
 * the toast of the logout.
 */
package unnamed

import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ralvedor.activities.RecordRouteActivity

class RevokeListener(private val activity: RecordRouteActivity, @Suppress("unused") private val kind: Int) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        activity.updateLoginUi(false, true)
        Toast.makeText(activity, "Logout Successful", Toast.LENGTH_SHORT).show()
    }
}
