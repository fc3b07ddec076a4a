/*
 * Written for the build: the pieces of the live-share status sheet (LiveLocationShareSheet) that the
 * first commit names but lacks.
 * - LiveShareSession: what the home screen hands the sheet (RecordRouteFragment.showShareDialog builds
 *   it, where the first commit called it ShareInfo, as the older LiveLocationStatusDialog does): the
 *   time left, the "until" line, the link and the expiry, in the caller's order. The sheet binds
 *   sessionId (the time left) as its heading, puts label (the "until" line) in titleText and shows
 *   shareUrl as the link.
 * - LiveShareListener: the sheet's host (the home screen); the sheet calls nothing on it.
 * - LiveLocationStatusViewModel: the sheet's view model, whose event flow the sheet collects while
 *   its view lives (nothing is emitted to it yet).
 * - FragmentResultHandler 14: the settings dialog's "live_location_update_settings_result": the sheet
 *   takes the new interval and displacement, shows them, and the running share applies them
 *   (LiveLocationShareService's "action_update_location_params").
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModel
import com.ralvedor.service.LiveLocationShareService
import kotlinx.coroutines.flow.MutableSharedFlow

class LiveShareSession(
    @JvmField val sessionId: String,
    @JvmField val label: String,
    @JvmField val shareUrl: String,
    @JvmField val expireAt: String?,
)

interface LiveShareListener

class LiveLocationStatusViewModel : ViewModel() {
    val event = MutableSharedFlow<Any>()
}

class FragmentResultHandler(private val sheet: LiveLocationShareSheet, @Suppress("unused") private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        sheet.intervalSeconds = result.getInt("arg_interval_seconds", sheet.intervalSeconds)
        sheet.displacementMeters = result.getInt("arg_displacement_meters", sheet.displacementMeters)
        sheet.updateSettingsSummary()
        val context = sheet.requireContext()
        if (LiveLocationShareService.isRunning) {
            context.startService(
                Intent(context, LiveLocationShareService::class.java)
                    .setAction("action_update_location_params")
                    .putExtra("extra_fastest_interval", sheet.intervalSeconds * 1000L)
                    .putExtra("extra_min_displacement", sheet.displacementMeters.toFloat())
            )
        }
    }
}
