/*
 * Runs one of four background jobs for the route recording screen, picked by the variant number.
 * Variant 0 runs a route sync block on Dispatchers.IO and returns its result. Variant 1 counts
 * routes on IO and may then show the rating dialog. Variant 2 makes a blocking logout call and
 * then wipes the route table, the GPX files, the cache files and the session. Any other variant
 * runs variant 2 on IO and then signs out of Google.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.dao.RoutesDao
import com.ralvedor.database.AppDatabase
import com.ralvedor.sync.network.model.LogoutResponse
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Background work started from [RecordRouteActivity]:
 * 0 = route sync, 1 = route count check and rating prompt,
 * 2 = server logout and local data wipe, 3 = full sign-out.
 */
class RecordRouteActivityTask(
    private val activity: RecordRouteActivity,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Returns the sync result for variant 0 and Unit for every other variant.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant) {
            0 -> {
                val applicationContext: Context = activity.applicationContext
                return withContext(Dispatchers.IO, RouteSyncBlock(applicationContext))
            }
            1 -> {
                val routeViewModel = activity.routeViewModel
                // The block result is read as a Number, and a count below 1 skips the rating
                // check.
                val count = withContext(Dispatchers.IO, RouteViewModelBlock(routeViewModel, 1)) as Number
                // At most one rating check per second
                if (count.toInt() >= 1 && SystemClock.elapsedRealtime() - RatePromptState.lastCheckAt >= 1000L) {
                    // The time is stored before the dialog is built, so a second call within a
                    // second is skipped even if showing the dialog fails.
                    RatePromptState.lastCheckAt = SystemClock.elapsedRealtime()
                    val appRater = activity.signInHelper
                    // The store VIEW intent is put on appRater before showRateDialog runs.
                    val intent = Intent("android.intent.action.VIEW")
                    appRater.intent = intent
                    intent.data = Uri.parse("market://details?id=" + appRater.packageName as String)
                    (appRater.intent as Intent).setPackage("com.android.vending")
                    val host = appRater.activity as RecordRouteActivity
                    // Mode 0 is Context.MODE_PRIVATE.
                    val prefs: SharedPreferences = host.getSharedPreferences("app_rater", 0)
                    val editor: SharedPreferences.Editor = prefs.edit()
                    // When "flag_dont_show" is true, the prompt is never shown.
                    if (!prefs.getBoolean("flag_dont_show", false)) {
                        val firstLaunchTime = prefs.getLong("first_launch_time", 0L)
                        // On the first check, the current time is recorded and the dialog is shown
                        // at once.
                        if (firstLaunchTime == 0L) {
                            try {
                                editor.putLong("first_launch_time", System.currentTimeMillis())
                                editor.apply()
                                appRater.showRateDialog(host, editor)
                            } catch (e: Exception) {
                                // ignored
                            }
                        } else {
                            editor.apply()
                            // A stored time from an earlier check is normally in the past, so the
                            // dialog shows again and the time is reset. A clock set back below it
                            // skips the dialog.
                            if (System.currentTimeMillis() >= firstLaunchTime) {
                                try {
                                    editor.putLong("first_launch_time", System.currentTimeMillis())
                                    editor.apply()
                                    appRater.showRateDialog(host, editor)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            2 -> {
                try {
                    // execute() is a synchronous Retrofit call, so this branch must run off the
                    // main thread.
                    val response: Response<LogoutResponse> = SyncApiRepository.api.logout().execute()
                    if (response.code() == 401) {
                        UnauthorizedException()
                    } else {
                        val body = response.body()
                        if (!response.isSuccessful || body == null || body.success != 1) {
                            val message = ApiErrorHelper.buildErrorMessage(response, body?.message, "Logout failed")
                            Exception(message)
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions are logged and swallowed, so the local wipe below runs whatever
                    // the server returned.
                    Log.e("SyncAPIRepository", "logoutBlocking failed", e)
                }
                val applicationContext: Context = activity.applicationContext
                val dao: RoutesDao = AppDatabase.getInstance(applicationContext).routesDao()
                dao.deleteAllRoutes()

                val gpxContext: Context = activity.applicationContext
                try {
                    // listFiles returns null when the directory is missing or cannot be read. Only
                    // regular files are deleted, so subdirectories remain.
                    val files: Array<File>? = GpxFiles.getRoutesDir(gpxContext).listFiles()
                    if (files != null) {
                        for (file in files) {
                            if (file.isFile) {
                                file.delete()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("xo3", "deleteAllGpx failed", e)
                }

                val cacheContext: Context = activity.applicationContext
                try {
                    val files: Array<File>? = CloseUtils.getThumbsDir(cacheContext).listFiles()
                    if (files != null) {
                        for (file in files) {
                            if (file.isFile) {
                                file.delete()
                            }
                        }
                    }
                    // Reset runs only after the cache files are deleted. If deletion throws, reset
                    // is skipped.
                    CloseUtils.reset(cacheContext)
                } catch (e: Exception) {
                    Log.e("kg0", "deleteAll failed", e)
                }
                // The session is cleared last, after all local data is gone.
                SyncApiRepository.clearUserPreferences()
                return Unit
            }
            else -> {
                // The logout and wipe finish on IO before the Google sign-out starts.
                withContext(Dispatchers.IO, RecordRouteActivityTask(activity, 2))
                val client: GoogleSignInClient = GoogleSignIn.getClient(activity, RecordRouteActivity.buildSignInOptions())
                // Listeners registered with an Activity are removed when that activity stops, so
                // completion is handled only while it is alive.
                @Suppress("UNCHECKED_CAST")
                client.signOut().addOnCompleteListener(activity, MultiTaskWrapper(26, activity, client) as OnCompleteListener<Void>)
                return Unit
            }
        }
    }
}
