package unnamed

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn

/**
 * Written for the build (the first commit lacks it): whether a user of the older version (Google
 * Drive backup, com.ralvedor.drive) is to be moved to the sync server. Those users signed in with
 * Google there, and only an account still signed in can be signed in silently, which the
 * migration does (RecordRouteActivity).
 */
object LegacyMigration {
    @JvmStatic
    fun needsMigration(context: Context): Boolean = GoogleSignIn.getLastSignedInAccount(context) != null
}
