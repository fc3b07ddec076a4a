/*
 * Shows a non-cancelable dialog for naming a route when saving or renaming it, with an optional
 * summary of distance, duration, speed, and start and end times. Callers set mode, routeName,
 * stats and listener before the view is created, and onViewCreated reads them once. Without a
 * mode, the dialog dismisses itself. The save button is enabled only while the trimmed name is
 * non-empty, and pressing it hands that trimmed name to the listener before dismissing.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ralvedor.baseClasses.BaseDialogFragment
import com.rayo.routerecorder.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SaveRouteDialogFragment : BaseDialogFragment<SaveRouteDialogBinding>() {

    companion object {
        const val DEFAULT_ID : Int = 0
    }

    override fun getLayoutId() = R.layout.save_route_dialog
    /**
     * These four fields are read only in onViewCreated, so changing them after the view exists
     * does not update what is shown.
     */
    var routeName: String? = null
    var stats: RouteStats? = null
    var mode: EditMode? = null
    var listener: SaveRouteListener? = null

    fun formatTime(timestamp: Long): String {
        // Zero or negative timestamps show the placeholder instead of a clock time, so a timestamp
        // of 0 is never formatted as the epoch.
        if (timestamp <= 0) return getString(R.string.stat_placeholder)
        val format = SimpleDateFormat("h:mm a", Locale.getDefault())
        return format.format(Date(timestamp))
    }
    fun updateSaveButtonState() {
        // Whitespace-only input counts as blank, so typing only spaces keeps save disabled.
        val isNotBlank = binding.routeNameInput.text.toString().trim().isNotEmpty()
        binding.saveButton.run {
            isEnabled = isNotBlank
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mode is required, and returning here skips all listener setup, so a dialog opened
        // without a mode closes at once.
        val localMode = mode ?: run {
            dismiss()
            return
        }

        routeName?.let { name ->
            binding.routeNameInput.setText(name)
            if (name.trim().isNotEmpty()) {
                binding.routeNameInput.setSelection(name.length)
            }
        }
        // Back presses and outside taps do not close the dialog, which leaves only the save and
        // cancel buttons.
        this.isCancelable = false
        // Any mode other than EDIT keeps the layout's default title and cancel text.
        if (localMode == EditMode.EDIT) {
            binding.titleText.setText(R.string.edit_route_name)
            binding.cancelButton.setText(R.string.cancel)
        }
        // Missing stats hide only the three labels, and the value views keep whatever the layout
        // holds.
        val localStats = stats ?: run {
            binding.distanceLabel.visibility = View.GONE
            binding.timeLabel.visibility = View.GONE
            binding.speedLabel.visibility = View.GONE
            null
        }
        if (localStats != null) {
            val durationMillis = localStats.durationMillis
            val distanceMeters = localStats.distanceMeters
            val useMiles = localStats.useMiles

            binding.distanceLabel.visibility = View.VISIBLE
            binding.timeLabel.visibility = View.VISIBLE
            binding.speedLabel.visibility = View.VISIBLE

            val symbol =
                getString(if (useMiles) R.string.distance_unit_mile else R.string.distance_unit_km)
            binding.distanceValue.text =
                String.format(Locale.ENGLISH,"%s %s", formatDistance(distanceMeters, useMiles), symbol)
            binding.durationValue.text = formatDuration(durationMillis)

            // Speed is computed only when both distance and duration are positive, so computePace
            // never receives a zero. For example, 0 m over 10 minutes shows the placeholder.
            binding.speedValue.text = if (distanceMeters > 0 && durationMillis > 0) {
                val pace = computePace(durationMillis, distanceMeters)

                var speedUnit = getString(
                    if (useMiles)
                        R.string.speed_unit_mph
                    else
                        R.string.speed_unit_kmh
                )

                String.format(
                    Locale.ENGLISH,
                    "%s %s", formatSpeed(pace, useMiles), speedUnit
                )

            } else {
                getString(R.string.stat_placeholder)
            }

            val startTime = localStats.startTime
            binding.startTimeValue.text = formatTime(startTime)
            val timestamp2 = localStats.endTime
            binding.endTimeValue.text = formatTime(timestamp2)
        }
        binding.routeNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSaveButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // This runs once so the button matches any prefilled name before the user types, since the
        // watcher only fires on later edits.
        updateSaveButtonState()
        binding.saveButton.run {
            setOnClickListener {
                // The listener receives the same trimmed text that the enable check tested.
                listener?.onSave(binding.routeNameInput.text.toString().trim())
                dismiss()
            }
        }
        binding.cancelButton.run {
            setOnClickListener {
                dismiss()
            }
        }
    }
}
