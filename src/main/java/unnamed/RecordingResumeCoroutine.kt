/*
 * Runs one of five suspendable jobs for RecordRouteFragment, chosen by variant. Variant 0 counts
 * the saved routes and either shows the route-limit dialog or goes to the permission check.
 * Variant 1 reads the latest stored speed. Variant 2 runs variant 1 on Dispatchers.IO and displays
 * the speed. Variant 3 runs ResumeRecordsTask on the main dispatcher with the pending resume
 * locations. Variant 4 inserts pending points and restarts recording. Each variant is a state
 * machine on label: 0 starts the work, 1 resumes after its single suspension point, and any other
 * value is rejected.
 */
package unnamed

import android.util.Log
import com.ralvedor.RouteRecordApp
import com.ralvedor.database.TempLocationDatabase
import com.ralvedor.entity.LocationRecord
import com.ralvedor.service.ForegroundLocationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class RecordingResumeCoroutine(
    @JvmField val fragment: RecordRouteFragment,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int,
) : a94(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * Each launch gets a fresh instance with label 0 that carries the same fragment. Any variant
     * above 3 becomes 4.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (variant) {
        0 -> RecordingResumeCoroutine(fragment, completion as Continuation<Any?>, 0)
        1 -> RecordingResumeCoroutine(fragment, completion as Continuation<Any?>, 1)
        2 -> RecordingResumeCoroutine(fragment, completion as Continuation<Any?>, 2)
        3 -> RecordingResumeCoroutine(fragment, completion as Continuation<Any?>, 3)
        else -> RecordingResumeCoroutine(fragment, completion as Continuation<Any?>, 4)
    }

    /**
     * Starts the fresh instance with a successful Unit result, which label 0 of every variant only
     * checks with getOrThrow.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as RecordingResumeCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        try {
            when (variant) {
                0 -> {
                    val suspended = COROUTINE_SUSPENDED
                    val loaded = when (label) {
                        0 -> {
                            result.getOrThrow()
                            val rep = fragment.routeViewModel
                            // label is set before the IO query so that, if the query suspends, the
                            // resumed call lands in branch 1 and takes the route count from
                            // result.
                            label = 1
                            val baseDispatcher = Dispatchers.Default
                            val awaited = (suspend { withContext(Dispatchers.IO) { com.ralvedor.database.AppDatabase.getDatabase(fragment.requireContext()).routesDao().getRoutes().size } }).startCoroutineUninterceptedOrReturn(this)
                            if (awaited === suspended) return suspended
                            awaited
                        }
                        1 -> {
                            result.getOrThrow()
                        }
                        else -> {
                            ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }

                    val count = (loaded as Number).toInt()
                    val appState = RouteRecordApp.instance
                    var limit = UserSession2.app().routeLimit()
                    // A limit of 5 or less is raised to 10 while there are 6 to 10 routes. For
                    // example, limit 5 with 7 routes becomes 10, which is above 7, so the
                    // permission check runs. Limit 3 with 4 routes stays 3, and the dialog is
                    // shown. A limit of 0 or below never leads to the dialog.
                    if (limit <= 5 && count in 6..10) limit = 10
                    if (limit in 1..count) {
                        val holder = Ref.ObjectRef<Any?>()
                        val mgr = fragment.parentFragmentManager
                        val dlg = RouteLimitReachedDialog().apply {
                            this.routeCount = count
                            // The dialog's choice goes to RouteLimitChoice, which receives both
                            // the fragment and this dialog.
                            this.listener = RouteLimitChoice(fragment, this)
                            isCancelable = true
                        }
                        // The dialog is shown only when mgr.isStateSaved is false, but holder.element receives it
                        // either way.
                        if (!mgr.isStateSaved) {
                            dlg.show(mgr, /* tag= */ "gu0")
                        }
                        holder.element = dlg
                    } else {
                        fragment.checkLocationPermissionAndStart()
                    }
                    return Unit
                }
                1 -> {
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val dao = TempLocationDatabase.getInstance(fragment.requireContext()).routesDao()
                            label = 1
                            // Returns whatever the query returns, or COROUTINE_SUSPENDED. On
                            // resume, branch 1 returns the delivered result unchanged.
                            return (suspend { dao.getLatestSpeed() }).startCoroutineUninterceptedOrReturn(this)
                        }
                        1 -> result.getOrThrow()
                        else -> {
                            ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    return result.getOrThrow()
                }
                2 -> {
                    val suspended = COROUTINE_SUSPENDED
                    val latest = when (label) {
                        0 -> {
                            result.getOrThrow()
                            val baseDispatcher = Dispatchers.Default
                            val dispatcher = Dispatchers.IO
                            // Variant 1 runs on Dispatchers.IO, and its result comes back as the latest
                            // speed.
                            val speedQuery = RecordingResumeCoroutine(fragment, null, 1)
                            // Setting label 1 first means a resumed call reads the speed from
                            // result in branch 1.
                            label = 1
                            val awaited = (suspend { withContext(dispatcher, speedQuery as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                            if (awaited === suspended) return suspended
                            awaited
                        }
                        1 -> {
                            result.getOrThrow()
                        }
                        else -> {
                            ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Fall back to the last recorded point when no stored speed exists.
                    val speed = latest as Float?
                        ?: (fragment.speedSamples.lastOrNull() as LocationRecord?)?.speed
                        ?: 0.0f
                    // For example, a null stored speed with no samples displays 0.0.
                    fragment.updateSpeedText(speed)
                    return Unit
                }
                3 -> {
                    val suspended = COROUTINE_SUSPENDED
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            // The resume query is obtained before switching, and only the
                            // SuspendTask runs on Dispatchers.Main.
                            val allLocationsResume = TempLocationDatabase.getInstance(fragment.requireContext())
                                .routesDao()
                                .getAllLocationsResume()
                            val baseDispatcher = Dispatchers.Default
                            val dispatcher = Dispatchers.Main
                            val task = ResumeRecordsTask(fragment, allLocationsResume)
                            label = 1
                            // If the task suspends, the function returns here, and branch 1
                            // finishes once the main-dispatcher work is done.
                            if ((suspend { withContext(dispatcher, task) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                        }
                        1 -> result.getOrThrow()
                        else -> {
                            ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    return Unit
                }
                else -> {
                    val suspended = COROUTINE_SUSPENDED
                    when (label) {
                        0 -> result.getOrThrow()
                        1 -> Unit
                        else -> {
                            ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Only throwables that are not Exceptions, or one thrown while logging, are
                    // kept and rethrown after cleanup. Ordinary exceptions are only logged.
                    var failure: Throwable? = null
                    try {
                        // prepareResume is called once. Label 1 means it already returned, and its
                        // result is checked by getOrThrow.
                        if (label == 0) {
                            label = 1
                            // When insertLatestPendingPoints suspends, the function returns before
                            // the cleanup below. resuming is therefore reset only after the insert
                            // finishes and the resumed call runs.
                            if ((suspend { fragment.insertLatestPendingPoints() }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                        } else {
                            result.getOrThrow()
                        }
                        // Restarting is skipped when the fragment is detached or the view model is
                        // not recording, but the cleanup still runs.
                        if (fragment.isAdded && fragment.routeViewModel.isRecording) {
                            fragment.paused = false
                            // The unpaused state is saved under is_paused as well as in the
                            // fragment field.
                            MapPrefs.put(false, "is_paused")
                            fragment.showRecordingLayout(false)
                            fragment.routeViewModel.isRecording = true
                            val serviceRunning = ForegroundLocationService.isRunning
                            val context = fragment.requireContext()
                            ResultChecks.resumeTrackingService(context)
                            fragment.startSegmentIfNeeded()
                            fragment.startLocationCollection()
                        }
                    } catch (e: Exception) {
                        try {
                            Log.e(fragment.TAG, "resumeRecording failed", e)
                        } catch (th: Throwable) {
                            failure = th
                        }
                    } catch (th: Throwable) {
                        failure = th
                    }
                    // Always release the resume guard and re-enable the button.
                    fragment.resuming = false
                    if (fragment.isAdded) {
                        fragment.binding.btnResumeRecording.isEnabled = true
                    }
                    if (failure != null) throw failure
                    return Unit
                }
            }
        } catch (th: Throwable) {
            throw th
        }
    }
}
