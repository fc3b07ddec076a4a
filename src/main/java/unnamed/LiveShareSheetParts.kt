/*
 * Written for the build: the pieces of the live-share status sheet (LiveLocationShareSheet) that the
 * first commit names but lacks.
 * - LiveShareSession: what the home screen hands the sheet (RecordRouteFragment.showShareDialog builds
 *   it, where the first commit called it ShareInfo, as the older LiveLocationStatusDialog does): the
 *   time left, the "until" line, the link and the expiry, in the caller's order. The sheet shows
 *   sessionId bound under the title, label as the title text and shareUrl as the link.
 * - LiveShareListener: the sheet's host (the home screen); the sheet calls nothing on it.
 * - LiveLocationStatusViewModel: the sheet's view model, whose event flow the sheet collects while
 *   its view lives (nothing is emitted to it yet).
 * - ViewClickHandler 14: ClickDispatcher's case 14 (that merged class stays out of the build): the
 *   settings button opens LocationUpdateSettingsDialog with the sheet's current choices.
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

class ViewClickHandler(private val sheet: LiveLocationShareSheet, @Suppress("unused") private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val childFragmentManager = sheet.childFragmentManager
        if (!childFragmentManager.isStateSaved && childFragmentManager.findFragmentByTag("ku0") == null) {
            val dialog = LocationUpdateSettingsDialog()
            dialog.arguments = bundleOf(
                "arg_interval_seconds" to sheet.intervalSeconds,
                "arg_displacement_meters" to sheet.displacementMeters,
            )
            dialog.show(childFragmentManager, "ku0")
        }
    }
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
