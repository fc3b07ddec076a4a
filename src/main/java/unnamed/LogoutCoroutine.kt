/*
 * Suspend helpers that take a RecordRouteActivity and pull routes, prompt for an app rating, or
 * log out. runRoutePullSync and signOutGoogle move blocking work onto Dispatchers.IO.
 * checkAppRating loads the route count on IO, then continues on the caller's context using the
 * app_rater shared preferences. Logout clears state in a fixed order: backend call, route rows,
 * GPX files, thumbnails and cache dirs, then user preferences. signOutGoogle runs that whole
 * sequence before signing out of Google and showing a toast.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runRoutePullSync(activity: RecordRouteActivity) {
    val context = activity.applicationContext
    return withContext(Dispatchers.IO) {
        RoutePullSyncRunner(context).invoke()
    }
}

suspend fun checkAppRating(activity: RecordRouteActivity) {
    val viewModel = activity.routeViewModel
    val routeCount = withContext(Dispatchers.IO) {
        LoadRouteCountCoroutine(viewModel, 1).invoke()
    }
    // No rating prompt is considered until at least one route exists.
    if (routeCount >= 1) {
        val now = SystemClock.elapsedRealtime()
        // Prompts are throttled through the shared GpxFiles.lastPromptTime on the boot-based
        // clock. A call 800 ms after the last accepted one is ignored, while a call 1000 ms or
        // more later proceeds and resets the stamp.
        if (now - GpxFiles.lastPromptTime >= 1000L) {
            GpxFiles.lastPromptTime = SystemClock.elapsedRealtime()
            val appRater = activity.appRater
            // The intent is stored on the rater first, then given a market details URI for the
            // rater's package name and pinned to the Play Store package.
            val intent = Intent("android.intent.action.VIEW")
            appRater.rateIntent = intent
            intent.data = Uri.parse("market://details?id=" + appRater.appPackageName as String)
            (appRater.rateIntent as Intent).setPackage("com.android.vending")
            val raterActivity = appRater.activity as RecordRouteActivity
            val prefs = raterActivity.getSharedPreferences("app_rater", 0)
            val editor = prefs.edit()
            // A true flag_dont_show skips the whole dialog path.
            if (!prefs.getBoolean("flag_dont_show", false)) {
                val firstLaunchTime = prefs.getLong("first_launch_time", 0L)
                // A stored value of 0 means no launch time has been recorded yet, so the current
                // time is saved and the dialog is shown.
                if (firstLaunchTime == 0L) {
                    try {
                        editor.putLong("first_launch_time", System.currentTimeMillis())
                        editor.apply()
                        appRater.showRateDialog(raterActivity, editor)
                    } catch (e: Exception) {
                    }
                } else {
                    editor?.apply()
                    // Any recorded time that is not in the future passes this check, so the time
                    // is refreshed and the dialog is shown on every call that gets past the
                    // throttle.
                    if (System.currentTimeMillis() >= firstLaunchTime) {
                        try {
                            editor.putLong("first_launch_time", System.currentTimeMillis())
                            editor.apply()
                            appRater.showRateDialog(raterActivity, editor)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}

suspend fun logoutAndClearData(activity: RecordRouteActivity) {
    // 1. Call backend logout (best-effort — never blocks local cleanup).
    // Failed responses are only built as errors, not thrown; only call errors are logged.
    try {
        val response = SyncApiRepository.getApi().logout().execute()

        if (response.code() == 401) {
            UnauthorizedException()
        } else {
            val body = response.body()
            val success = response.isSuccessful && body?.success == 1

            if (!success) {
                val message = ApiErrorHelper.buildMessage(
                    response = response,
                    serverMessage = body?.message,
                    fallback = "Logout failed",
                )
                Exception(message)
            }
        }
    } catch (e: Exception) {
        Log.e("SyncAPIRepository", "logoutBlocking failed", e)
    }

    // 2. Delete all local routes
    val context = activity.applicationContext
    // Route rows are deleted even if the backend call failed, because every error above is caught.
    val db = AppDatabase.lock.getInstance(context)
    db.routesDao().deleteAllRoutes()

    // 3. Delete local GPX route files
    try {
        // listFiles can return null for a missing or unreadable directory, and orEmpty turns that
        // into no iterations. Only plain files are removed, so subdirectories remain.
        for (file in RouteFileUtils.routesDir(context).listFiles().orEmpty()) {
            if (file.isFile) file.delete()
        }
    } catch (e: Exception) {
        Log.e("cv", "deleteAllGpx failed", e)
    }

    // 4. Delete thumbnails then purge obsolete cache dirs
    try {
        for (file in RouteUtils.getThumbsDir(context).listFiles().orEmpty()) {
            if (file.isFile) file.delete()
        }
        // Thumbnails are removed before the cache purge runs. A failure in either step is logged,
        // and logout continues on to clear preferences.
        RouteUtils.purgeObsoleteCacheDirs(context)
    } catch (e: Exception) {
        Log.e("wf0", "deleteAll failed", e)
    }

    // 5. Clear user preferences
    SyncApiRepository.clearUserPreferences()
}

suspend fun signOutGoogle(activity: RecordRouteActivity) {
    // Local data is cleared on the IO dispatcher and this call waits for it, so the Google
    // sign-out and the toast start only after cleanup returns.
    withContext(Dispatchers.IO) { logoutAndClearData(activity) }

    val mGoogleSignInClient = GoogleSignIn.getClient(
        activity,
        RecordRouteActivity.webClientId()
    )

    mGoogleSignInClient.signOut()
        .addOnCompleteListener(activity, MultiTaskWrapper(26, activity, mGoogleSignInClient))
    // The toast appears as soon as signOut is started, not when its completion listener fires.
    Toast.makeText(activity, "Logout Successful", Toast.LENGTH_SHORT).show()
}
