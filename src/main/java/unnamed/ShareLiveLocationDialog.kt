/*
 * Bottom sheet that lets the user pick a sharing duration and display name, then asks the backend
 * for a live-location link. Tapping start runs a fixed chain: location permissions, then (only
 * when logged in) notification permission, then a one-time battery-optimization prompt, then
 * generateLiveLink, whose Retrofit callback hands the result to the listener. Each step continues
 * only from the previous step's callback, so the start button is disabled while a step is pending
 * and re-enabled on denial or error. Coordinates come from the argument bundle in onCreate. Async
 * callbacks check binding, which onDestroyView clears, before touching views.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.sync.network.SyncAPIInterface
import com.ralvedor.sync.network.model.GenerateLiveLinkRequest
import com.ralvedor.sync.network.model.GenerateLiveLinkResponse
import com.ralvedor.sync.network.model.GenerateLiveLinkData
import com.rayo.routerecorder.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet dialog for sharing the live location for a selected duration.
 */
class ShareLiveLocationDialog : BottomSheetDialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; the Retrofit callbacks and
     * generateLiveLink test it for null to detect a torn-down view.
     */
    @JvmField var binding: DialogShareLiveLocationBinding? = null
    /**
     * Resolved in onAttach from host, the parent fragment or the context, in that order, and
     * cleared in onDetach so late results are not delivered to a detached host.
     */
    @JvmField var listener: ShareLocationListener? = null

    /**
     * Listener passed to the constructor; the no-arg constructor leaves it null, so onAttach falls
     * back to the parent fragment or context.
     */
    private val host: ShareLocationListener?

    var latitude: Double = 0.0
        private set

    /**
     * Together with latitude and accuracy, set only in onCreate from arguments; a missing key
     * leaves 0, which generateLiveLink sends unchanged.
     */
    var longitude: Double = 0.0
        private set

    var accuracy: Float = 0f
        private set

    /**
     * Built once per view in onViewCreated, shown while the link request runs, and dismissed by
     * both callbacks and by onDestroyView.
     */
    @JvmField var progressDialog: Dialog? = null

    constructor(listener: ShareLocationListener?) : super() {
        this.host = listener
    }

    constructor() : this(null)

    /**
     * Changed only through selectDuration, which refuses login-only durations for logged-out
     * users.
     */
    @JvmField var selectedDuration: ShareDuration = ShareDuration.THIRTY_MIN

    /**
     * Launchers are registered as property initializers so they exist before the fragment is
     * created, as the Activity Result API requires.
     */
    private val startLocationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
            val granted = result.values.all { it }
            // Three outcomes: all granted and logged in continues the chain, granted but logged
            // out closes the sheet, any denial shows a message and stays open.
            if (granted && SyncApiRepository.isLoggedIn()) {
                ensureNotificationPermission()
            } else if (granted) {
                dismiss()
            } else {
                MessageBox.show(requireContext(), R.string.msg_location_permission_required)
            }
        }

    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                ensureBatteryOptimizationExempt()
            } else {
                // The button is re-enabled before leaving for settings so the user can retry on
                // return; the settings screen's result is not observed.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Permanently denied — open system notification settings
                    binding?.btnStartSharing?.isEnabled = true
                    val intent =
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                            putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                        }
                    startActivity(intent)
                } else {
                    MessageBox.show(requireContext(), R.string.msg_notification_permission_required)
                    binding?.btnStartSharing?.isEnabled = true
                }
            }
        }

    /**
     * The result is ignored: the link is generated whether or not the exemption was granted.
     */
    private val batteryOptimizationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            generateLiveLink()
        }

    fun ensureNotificationPermission() {
        // POST_NOTIFICATIONS is only a runtime permission from API 33, so older devices skip
        // straight to the battery check.
        if (
            Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED
        ) {
            // Disabled to block repeat taps while a prompt is pending; the denial and cancel paths
            // turn it back on.
            binding!!.btnStartSharing.isEnabled = false
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // No rationale needed — show the system permission dialog
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Explain why the permission is needed before asking again
                AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogTheme)
                    .setTitle(R.string.title_permission_required)
                    .setMessage(R.string.msg_notification_permission_live_location)
                    .setPositiveButton(R.string.btn_allow_permission) { _, _ ->
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    .setOnCancelListener {
                        binding?.btnStartSharing?.isEnabled = true
                    }
                    .create()
                    .show()
            }
            // Stop here; the chain resumes from notificationPermissionLauncher's callback.
            return
        }
        // Permission granted or not required → proceed to battery optimization check
        ensureBatteryOptimizationExempt()
    }

    fun ensureBatteryOptimizationExempt() {
        val shownKey = "pref_battery_opt_prompt_shown_live_location"
        // Once the flag is stored, the battery prompt is never shown again and the link is
        // generated directly.
        if (MapPrefs.get(false, shownKey) as Boolean) {
            generateLiveLink()
            return
        }
        val pm = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (pm.isIgnoringBatteryOptimizations(requireContext().packageName)) {
            // Already exempt — set flag and proceed
            MapPrefs.put(true, shownKey)
            generateLiveLink()
            return
        }
        // Show permissions dialog — only ask once per install
        MapPrefs.put(true, shownKey)
        // A null return is treated as no prompt shown, so the link is generated at once; otherwise
        // generation waits for batteryOptimizationLauncher's callback.
        val shown =
            MapPrefs.showOptimizationPrompt(R.string.msg_battery_optimization_live_location, {
                val intent =
                    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                        data = Uri.parse("package:${requireContext().packageName}")
                    }
                // Launching the per-app request can throw if no activity handles it; the general
                // settings list is used instead, and its return still triggers generateLiveLink.
                try {
                    batteryOptimizationLauncher.launch(intent)
                } catch (e: Exception) {
                    // Fallback to battery optimization settings list
                    val fallback = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                    batteryOptimizationLauncher.launch(fallback)
                }
            }, childFragmentManager)
        if (shown == null) {
            generateLiveLink()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when {
            host != null -> host
            parentFragment is ShareLocationListener -> parentFragment as ShareLocationListener
            context is ShareLocationListener -> context
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet can be dismissed by back press; onStart also enables outside-touch cancel.
        setCancelable(true)
        arguments?.let {
            latitude = it.getDouble(ARG_LATITUDE, 0.0)
            longitude = it.getDouble(ARG_LONGITUDE, 0.0)
            accuracy = it.getFloat(ARG_ACCURACY, 0f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<DialogShareLiveLocationBinding>(inflater, R.layout.dialog_share_live_location,
            container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        ProgressDialogUtil.dismiss(progressDialog)
        progressDialog = null
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Sizes the sheet to its content, clears the container tint so the layout's own background
     * shows, and opens it fully expanded with dragging off and the collapsed state skipped.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            bottomSheetDialog.setCanceledOnTouchOutside(true)
            bottomSheetDialog.setCancelable(true)

            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            bottomSheet?.let { sheet ->
                val params = sheet.layoutParams
                params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                sheet.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)

                val behavior = BottomSheetBehavior.from(sheet)

                behavior.isFitToContents = true
                behavior.isHideable = true
                behavior.skipCollapsed = true
                behavior.isDraggable = false

                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exposes the fragment and login state to the layout's data-binding expressions.
        binding!!.binding =
            this

        val isLoggedIn = SyncApiRepository.isLoggedIn()

        binding!!.isLoggedIn =
            isLoggedIn

        // Non-cancelable progress dialog with a white indeterminate spinner
        val hostActivity = requireActivity()
        val dialog = Dialog(hostActivity, R.style.ProgressDialog)
        dialog.setTitle("")
        dialog.setCancelable(false)
        dialog.setOnCancelListener(null)
        val progressBar = ProgressBar(hostActivity)
        progressBar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        // The spinner is 90 by 90 pixels, since LayoutParams sizes are in pixels.
        dialog.addContentView(progressBar, RelativeLayout.LayoutParams(90, 90))
        progressDialog = dialog

        binding!!.layout30Min.setOnClickListener { selectDuration(ShareDuration.THIRTY_MIN) }
        binding!!.layout1Hour.setOnClickListener { selectDuration(ShareDuration.ONE_HOUR) }
        binding!!.layout4Hours.setOnClickListener { selectDuration(ShareDuration.FOUR_HOURS) }
        binding!!.layout8Hours.setOnClickListener { selectDuration(ShareDuration.EIGHT_HOURS) }
        // Load saved display name as default
        val savedName =
            (PrefsStore.get(MapPrefs.prefs, "pref_live_share_display_name") ?: "") as String
        // Prefill order: saved live-share name, else account user name, else empty. Example: no
        // saved name and user name "Sam" gives "Sam".
        val defaultName = savedName.ifEmpty {
            (PrefsStore.get(MapPrefs.prefs, "pref_user_name") ?: "") as String
        }
        binding!!.etDisplayName.setText(defaultName)

        updateDurationButtons()
        // The whole permission-and-request chain starts here; both fine and coarse location must
        // be granted.
        binding!!.btnStartSharing.setOnClickListener { startLocationLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) }
        binding!!.tvStartSharing.setText(R.string.start_live_sharing)
        binding!!.ivStartSharing.setImageResource(R.drawable.ic_share_live_broadcast)
    }

    fun selectDuration(duration: ShareDuration) {
        // A logged-out user choosing a login-only duration is sent to login and the sheet closes;
        // if the host is not RecordRouteActivity, the sheet only closes.
        if (SyncApiRepository.isLoggedIn() || !duration.requiresLogin) {
            selectedDuration = duration
            updateDurationButtons()
        } else {
            val activity = activity as? RecordRouteActivity
            activity?.attemptLogin()
            dismiss()
        }
    }

    /**
     * Every row is refreshed on each call, so the "until" times are current as of the last
     * selection or view creation.
     */
    fun updateDurationButtons() {
        val b = binding!!
        b.ivSelected30Min.isSelected = selectedDuration == ShareDuration.THIRTY_MIN
        b.ivSelected1Hour.isSelected = selectedDuration == ShareDuration.ONE_HOUR
        b.ivSelected4Hours.isSelected = selectedDuration == ShareDuration.FOUR_HOURS
        b.ivSelected8Hours.isSelected = selectedDuration == ShareDuration.EIGHT_HOURS

        b.tvUntil30Min.text = formatExpiryTime(ShareDuration.THIRTY_MIN)
        b.tvUntil1Hour.text = formatExpiryTime(ShareDuration.ONE_HOUR)
        b.tvUntil4Hours.text = formatExpiryTime(ShareDuration.FOUR_HOURS)
        b.tvUntil8Hours.text = formatExpiryTime(ShareDuration.EIGHT_HOURS)
    }

    /**
     * Adds duration.minutes to the current time. Example: at 14:10 with 30 minutes, 24-hour format
     * gives "14:40", otherwise "2:40 PM"; at 23:50 it rolls over to "00:20" with no date shown.
     */
    fun formatExpiryTime(duration: ShareDuration): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MINUTE, duration.minutes)
        val pattern =
            if (DateFormat.is24HourFormat(requireContext())) "HH:mm" else "h:mm a"
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return getString(R.string.share_until_time, sdf.format(cal.time))
    }

    fun generateLiveLink() {
        // Quietly does nothing if the view is already gone.
        val b = binding ?: return

        // Save display name to SharedPreferences for next use
        val enteredName = b.etDisplayName.text?.toString()?.trim()
        // Only a non-empty trimmed entry overwrites the saved name, so clearing the field keeps
        // the earlier one.
        if (!enteredName.isNullOrEmpty()) {
            MapPrefs.put(enteredName, "pref_live_share_display_name")
        }

        // Resolve display name: use user-entered name, fall back to saved display name, then user name
        val displayName = enteredName?.takeIf { it.isNotEmpty() } ?:
            ((PrefsStore.get(MapPrefs.prefs, "pref_live_share_display_name") ?: "") as String).ifEmpty {
                (PrefsStore.get(MapPrefs.prefs, "pref_user_name") ?: "") as String
            }

        // Stays disabled until the response; on success it is left disabled.
        b.btnStartSharing.isEnabled =
            false
        progressDialog?.show()

        // A random ID is created on first use and persisted, so every later request reuses it.
        val deviceId =
            (MapPrefs.get("", "deviceId") as String).ifEmpty { UUID.randomUUID().toString().also { MapPrefs.put(it, "deviceId") } }
        // A blank display name is sent as null rather than an empty string.
        val request = GenerateLiveLinkRequest(
            expiresIn = selectedDuration.minutes,
            deviceId = deviceId,
            userName = displayName.takeIf { !it.isBlank() },
            lat = latitude,
            long = longitude,
            accuracy = accuracy.toDouble()
        )

        (DependencyProvider(23).invoke() as SyncAPIInterface).generateLiveLocationLink(request).enqueue(object : Callback<GenerateLiveLinkResponse> {
            override fun onResponse(call: Call<GenerateLiveLinkResponse>, response: Response<GenerateLiveLinkResponse>) {
                // If the view is gone, onDestroyView has already dismissed the progress dialog, so
                // nothing is left to update.
                if (binding == null) return
                ProgressDialogUtil.dismiss(progressDialog)

                val resp = response.body()
                // Success needs both a 2xx status and success == 1 in the body. A 2xx reply
                // with success 0 falls through to the error message.
                if (response.isSuccessful && resp?.success == 1) {
                    // A successful reply with no data still reaches the listener, as an empty
                    // GenerateLiveLinkData.
                    val liveLinkData = resp.data ?: GenerateLiveLinkData()
                    listener?.onLiveLocationLinkGenerated(liveLinkData, displayName)
                    return
                }

                // Retrofit gives no body for non-2xx replies, so a body message only appears on a
                // 2xx reply with success other than 1, and that maps to the generic text.
                val error = resp?.message
                val msgRes =
                    when {
                        !error.isNullOrBlank() ->
                            R.string.msg_something_went_wrong
                        else ->
                            when (response.code()) {
                                // Status codes are consulted only when there is no body message.
                                // Example: a 502 with no body shows the backend-unreachable text.
                                502 ->
                                    R.string.msg_backend_unreachable
                                503 ->
                                    R.string.msg_backend_not_configured
                                else ->
                                    R.string.msg_something_went_wrong
                            }
                    }
                binding!!.btnStartSharing.isEnabled = true
                MessageBox.show(binding!!.getRoot().context, msgRes)
            }

            // Transport failures land here instead of onResponse; the button is re-enabled so the
            // user can retry.
            override fun onFailure(call: Call<GenerateLiveLinkResponse>, t: Throwable) {
                if (binding == null) return
                ProgressDialogUtil.dismiss(progressDialog)

                binding!!.btnStartSharing.isEnabled = true
                // DNS and connection failures get the network message; timeouts and other errors
                // get the generic one.
                if (t is java.net.UnknownHostException || t is java.net.ConnectException) {
                    MessageBox.show(binding!!.getRoot().context, R.string.msg_network_error)
                } else {
                    MessageBox.show(binding!!.getRoot().context, R.string.msg_something_went_wrong)
                }
            }
        })
    }

    /**
     * Keys read from the argument bundle in onCreate.
     */
    companion object {
        private const val ARG_LATITUDE = "arg_latitude"
        private const val ARG_LONGITUDE = "arg_longitude"
        private const val ARG_ACCURACY = "arg_accuracy"
    }
}
