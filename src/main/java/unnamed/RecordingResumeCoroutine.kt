package unnamed

import android.util.Log
import com.ralvedor.RouteRecordApp
import com.ralvedor.database.TempLocationDatabase
import com.ralvedor.entity.LocationRecord
import com.ralvedor.service.ForegroundLocationService

/**
 * Variant 0 checks the route count against the limit before recording. Variant 1 reads the latest
 * stored speed. Variant 2 shows that speed. Variant 3 loads locations for resuming. Variant 4
 * resumes recording.
 */
class RecordingResumeCoroutine(
    @JvmField val fragment: RecordRouteFragment,
    completion: pd0?,
    @JvmField val variant: Int,
) : a94(2, completion), yl1 {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: pd0?): pd0 = when (variant) {
        0 -> RecordingResumeCoroutine(fragment, completion, 0)
        1 -> RecordingResumeCoroutine(fragment, completion, 1)
        2 -> RecordingResumeCoroutine(fragment, completion, 2)
        3 -> RecordingResumeCoroutine(fragment, completion, 3)
        else -> RecordingResumeCoroutine(fragment, completion, 4)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as pe0, completion as pd0) as RecordingResumeCoroutine).invokeSuspend(ak4.a)

    override fun invokeSuspend(result: Any?): Any? {
        try {
            when (variant) {
                0 -> {
                    val suspended = qe0.COROUTINE_SUSPENDED
                    val loaded = when (label) {
                        0 -> {
                            v3.P(result)
                            val rep = fragment.routeRepository()
                            // The label is set before suspending, so the resumed call reads the
                            // count from result in branch 1.
                            label = 1
                            val baseDispatcher = fw0.a
                            val awaited = sx1.m0(vn0.d, RouteRepositoryTask(rep, null, 1), this)
                            if (awaited === suspended) return suspended
                            awaited
                        }
                        1 -> {
                            v3.P(result)
                            result
                        }
                        else -> {
                            ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }

                    val count = (loaded as Number).toInt()
                    val appState = RouteRecordApp.appState
                    var limit = AppUtils.getPreferences().getRouteLimit()
                    // A limit of 5 or less is raised to 10 while the count is 6 to 10. For
                    // example, limit 5 with count 7 gives limit 10, and recording starts. With
                    // count 11 the limit stays 5 and the dialog is shown.
                    if (limit <= 5 && count in 6..10) limit = 10
                    // A limit of 0 or less never blocks. Otherwise a count at or above the limit
                    // shows the dialog; for example, limit 10 with count 10 does.
                    if (limit in 1..count) {
                        val holder = yi3()
                        val callback = RouteRepositoryListener(21, holder, fragment, false)
                        val mgr = fragment.parentFragmentManager
                        val dlg = RouteLimitReachedDialog().apply {
                            this.routeCount = count
                            this.listener = callback
                            isCancelable = true
                        }
                        // The dialog is shown only when mgr.K() is false, but holder.b receives it
                        // either way.
                        if (!mgr.K()) {
                            dlg.show(mgr, /* tag= */ "gu0")
                        }
                        // The callback was given the holder before the dialog existed, so it
                        // reaches the dialog through holder.b.
                        holder.b = dlg
                    } else {
                        fragment.startRecordingNow()
                    }
                    return ak4.a
                }
                1 -> {
                    when (label) {
                        0 -> {
                            v3.P(result)
                            val dao = TempLocationDatabase.getInstance(fragment.context()).locationRecordDao()
                            label = 1
                            // The DAO result, possibly the suspended marker, is returned directly.
                            // A resumed call returns result from branch 1.
                            return dao.getLatestSpeed(this)
                        }
                        1 -> v3.P(result)
                        else -> {
                            ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    return result
                }
                2 -> {
                    val suspended = qe0.COROUTINE_SUSPENDED
                    val latest = when (label) {
                        0 -> {
                            v3.P(result)
                            val baseDispatcher = fw0.a
                            val dispatcher = vn0.d
                            // Variant 1 runs on vn0.d, and its result comes back as the latest
                            // speed.
                            val speedQuery = RecordingResumeCoroutine(fragment, null, 1)
                            label = 1
                            val awaited = sx1.m0(dispatcher, speedQuery, this)
                            if (awaited === suspended) return suspended
                            awaited
                        }
                        1 -> {
                            v3.P(result)
                            result
                        }
                        else -> {
                            ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Fall back to the last recorded point when no stored speed exists.
                    val speed = latest as Float?
                        ?: (l50.E0(fragment.recordedLocations) as LocationRecord?)?.speed
                        ?: 0.0f
                    // The speed is 0 when there is no stored speed and no recorded location.
                    fragment.updateSpeed(speed)
                    return ak4.a
                }
                3 -> {
                    val suspended = qe0.COROUTINE_SUSPENDED
                    when (label) {
                        0 -> {
                            v3.P(result)
                            // The resume query is obtained before switching, and only the
                            // SuspendTask runs on jj2.a.
                            val allLocationsResume = TempLocationDatabase.getInstance(fragment.context())
                                .locationRecordDao()
                                .getAllLocationsResume()
                            val baseDispatcher = fw0.a
                            val dispatcher = jj2.a
                            val task = ResumeRecordsTask(fragment, allLocationsResume)
                            label = 1
                            if (sx1.m0(dispatcher, task, this) === suspended) return suspended
                        }
                        1 -> v3.P(result)
                        else -> {
                            ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    return ak4.a
                }
                else -> {
                    val suspended = qe0.COROUTINE_SUSPENDED
                    when (label) {
                        // On resume, result is checked inside the try below, so a failure there
                        // reaches the same cleanup.
                        0 -> v3.P(result)
                        1 -> Unit
                        else -> {
                            ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    var failure: Throwable? = null
                    try {
                        // prepareResume is called once. Label 1 means it already returned, and its
                        // result is checked by v3.P.
                        if (label == 0) {
                            label = 1
                            if (fragment.prepareResume(this) === suspended) return suspended
                        } else {
                            v3.P(result)
                        }
                        // Resuming proceeds only while the fragment is attached and the repository
                        // allows it. Otherwise only the cleanup below runs.
                        if (fragment.isAdded && fragment.routeRepository().canResume) {
                            fragment.isPaused = false
                            // The paused flag is cleared both in memory and in the stored
                            // "is_paused" preference.
                            l22.putPreference(false, "is_paused")
                            fragment.updateControls()
                            fragment.isRecording = true
                            val serviceRunning = ForegroundLocationService.isRunning
                            val context = fragment.requireContext()
                            v3.startLocationService(context)
                            fragment.startTracking()
                            fragment.refreshUi()
                        }
                    } catch (e: Exception) {
                        // Exceptions are only logged. If logging itself throws, that error is
                        // rethrown after cleanup, as are non-Exception throwables.
                        try {
                            Log.e(fragment.logTag(), "resumeRecording failed", e)
                        } catch (th: Throwable) {
                            failure = th
                        }
                    } catch (th: Throwable) {
                        failure = th
                    }
                    // Always release the resume guard and re-enable the button.
                    fragment.isResuming = false
                    // The binding is touched only while the fragment is added.
                    if (fragment.isAdded) {
                        (fragment.binding() as RecordRouteBinding).resumeButton.isEnabled = true
                    }
                    if (failure != null) throw failure
                    return ak4.a
                }
            }
        } catch (th: Throwable) {
            throw th
        }
    }
}
