/*
 * Shows the status of one live location share session as a bottom sheet. The session id and share
 * link go into the layout's bound variables, the label goes into the title, and a looping pulse
 * runs with two staggered ripples. The update interval and displacement come from the service
 * defaults, are snapped to fixed option lists and are shown as a summary. The listener is resolved
 * in onAttach and dropped in onDetach. The binding and animators live between
 * onCreateView/onViewCreated and onDestroyView, where every animator is cancelled before the
 * binding is released.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvedor.service.LiveLocationShareService
import com.rayo.routerecorder.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LiveLocationShareSheet(
    val shareInfo: LiveShareSession,
    handler: LiveShareListener?,
) : BottomSheetDialogFragment() {
    /**
     * The handler given to the constructor takes precedence in onAttach over a listening parent
     * fragment or host context.
     */
    val fallbackListener: LiveShareListener? = handler
    var binding: LiveLocationStatusBinding? = null
    var listener: LiveShareListener? = null
    var pulseSet: AnimatorSet? = null
    var rippleSetOne: AnimatorSet? = null
    var rippleSetTwo: AnimatorSet? = null
    /**
     * This wraps an IndexedFactory built with this fragment and 8; its value's event flow is
     * collected for as long as the view exists.
     */
    val lazyViewModel = lazy { ViewModelProvider(this)[LiveLocationStatusViewModel::class.java] }
    /**
     * Filled in onViewCreated from the display-name preference, falling back to the user-name
     * preference; a blank value selects the anonymous share message.
     */
    var senderName: String = ""
    val intervalOptions = listOf(5, 10, 15, 20, 30)
    val displacementOptions = listOf(10, 20, 30, 40, 50)
    /**
     * These starting values are overwritten in onViewCreated by the snapped service defaults
     * before the summary is first shown.
     */
    var intervalSeconds = 10
    var displacementMeters = 20

    /**
     * The framework re-creates fragments through a no-argument constructor. That path gets an
     * empty session and no handler, so the listener must then come from the parent fragment or the
     * context.
     */
    constructor() : this(LiveShareSession("", "", "", null), null)

    companion object {
        // Returns the option nearest the target, and minByOrNull keeps the first on a tie. For
        // example, 25 against 10..50 gives 20, and 3 against the intervals gives 5. On an empty
        // list the fallback first() throws NoSuchElementException, so options must be non-empty.
        @JvmStatic
        fun closestOption(
            target: Int,
            options: List<Int>,
        ): Int = options.minByOrNull { abs(it - target) } ?: options.first()

        // Starts one ripple: it grows from 0.7 to 1.35 scale while fading in and out (alpha 0,
        // 0.85, 0) every 1800 ms, forever. The started set is returned so the caller can cancel
        // it.
        @JvmStatic
        fun startPulseAnimation(
            view: View,
            delay: Long,
        ): AnimatorSet {
            // The view is put into the animators' start state now, so it stays invisible during
            // the start delay instead of showing at full size.
            view.scaleX = 0.7f
            view.scaleY = 0.7f
            view.alpha = 0f
            val scaleX =
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.7f, 1.35f).apply {
                    duration = 1800L
                    repeatCount = ValueAnimator.INFINITE
                    startDelay = delay
                }
            val scaleY =
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.7f, 1.35f).apply {
                    duration = 1800L
                    repeatCount = ValueAnimator.INFINITE
                    startDelay = delay
                }
            val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 0.85f, 0f).apply {
                duration = 1800L
                repeatCount = ValueAnimator.INFINITE
                // startDelay applies only before the first run, not between repeats, so a 900 ms
                // delay keeps a ripple half a cycle behind one started with 0.
                startDelay = delay
            }
            return AnimatorSet().apply {
                playTogether(scaleX, scaleY, alpha)
                start()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener is resolved by precedence: constructor handler, then parent fragment, then
        // host context; it stays null if none implements LiveShareListener.
        listener =
            fallbackListener
                ?: (parentFragment as? LiveShareListener)
                ?: (context as? LiveShareListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The inflated binding is cast to LiveLocationStatusBinding, and its root is returned as
        // the fragment's view.
        val statusBinding =
            DataBindingUtil.inflate<LiveLocationStatusBinding>(
                inflater,
                R.layout.dialog_live_location_status_screen,
                container,
                false,
            ) as LiveLocationStatusBinding
        binding = statusBinding
        return statusBinding.rootView
    }

    override fun onDestroyView() {
        // Animators are cancelled before the view goes away, since they target its child views;
        // binding is nulled only after super returns.
        pulseSet?.cancel()
        rippleSetOne?.cancel()
        rippleSetTwo?.cancel()
        pulseSet = null
        rippleSetOne = null
        rippleSetTwo = null
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // The window setup is skipped entirely when the dialog is not a SheetDialog.
        val dialog = dialog as? BottomSheetDialog ?: return
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (sheet != null) {
            // The sheet's height wraps its content, and the transparent tint lets the layout's own
            // background show through.
            sheet.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            sheet.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(sheet)
            // Fitted to its content, hideable, no collapsed state, not draggable, and expanded.
            behavior.isFitToContents = true
            behavior.isHideable = true
            behavior.skipCollapsed = true
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each bound variable marks its dirty bit and schedules a rebind.
        val fragmentBinding = binding!! as LiveLocationStatusBindingImpl
        fragmentBinding.fragment = this
        // OR-ing keeps bits set by earlier variables: once the fragment, session and link blocks
        // have run, dirtyFlags holds 1|2|4 = 7 pending changes.
        synchronized(fragmentBinding) {
            fragmentBinding.dirtyFlags = fragmentBinding.dirtyFlags or 1L
        }
        fragmentBinding.notifyBindingChanged()
        fragmentBinding.scheduleRebind()

        val sessionBinding = binding!! as LiveLocationStatusBindingImpl
        sessionBinding.sessionId = shareInfo.sessionId
        synchronized(sessionBinding) {
            sessionBinding.dirtyFlags = sessionBinding.dirtyFlags or 2L
        }
        sessionBinding.notifyBindingChanged()
        sessionBinding.scheduleRebind()

        val shareLinkDisplay =
            shareInfo.shareUrl
                .replace("https://", "")
        val linkBinding = binding!! as LiveLocationStatusBindingImpl
        linkBinding.shareLink = shareLinkDisplay
        synchronized(linkBinding) {
            linkBinding.dirtyFlags = linkBinding.dirtyFlags or 4L
        }
        linkBinding.notifyBindingChanged()
        linkBinding.scheduleRebind()

        binding!!.titleText.text = shareInfo.label
        // A missing preference becomes an empty string, and the user name is read only when the
        // display name is empty.
        val cached = PrefsStore.get(MapPrefs.prefs, "pref_live_share_display_name")
        senderName = (cached ?: "") as String
        if (senderName.isEmpty()) {
            senderName = (PrefsStore.get(MapPrefs.prefs, "pref_user_name") ?: "") as String
        }

        // Any sets still held are cancelled before the references are replaced, so no older
        // animator keeps running unreferenced.
        pulseSet?.cancel()
        rippleSetOne?.cancel()
        rippleSetTwo?.cancel()

        // With REVERSE and 1200 ms per leg, the pulse grows from 1 to 1.04 scale and back every
        // 2400 ms while its alpha swings between 0.92 and 1.
        val scaleX =
            ObjectAnimator
                .ofFloat(binding!!.pulseView, View.SCALE_X, 1f, 1.04f)
                .apply {
                    duration = 1200
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
        val scaleY =
            ObjectAnimator
                .ofFloat(binding!!.pulseView, View.SCALE_Y, 1f, 1.04f)
                .apply {
                    duration = 1200
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
        val alpha =
            ObjectAnimator
                .ofFloat(binding!!.pulseView, View.ALPHA, 0.92f, 1f)
                .apply {
                    duration = 1200
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
        rippleSetOne =
            startPulseAnimation(
                binding!!.rippleOne,
                0L,
            )
        // A 900 ms delay puts the second ripple half of the 1800 ms cycle behind the first, so the
        // two alternate.
        rippleSetTwo =
            startPulseAnimation(
                binding!!.rippleTwo,
                900L,
            )
        pulseSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            start()
        }
        // The collection is tied to the view's lifecycle scope, so it is cancelled when the view
        // is destroyed; each emitted event is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            lazyViewModel.value.event.collectLatest { }
        }

        // The service default is in milliseconds, so it is divided by 1000 and snapped: 12000 ms
        // gives 12 s, which becomes 10. toInt truncates the displacement, so 25.7 becomes 25,
        // which snaps to 20.
        val intervalSeconds =
            closestOption(
                (LiveLocationShareService.defaultFastestInterval / 1000L).toInt(),
                intervalOptions,
            )
        this.intervalSeconds = intervalSeconds
        val displacementMeters =
            closestOption(
                LiveLocationShareService.defaultMinDisplacement.toInt(),
                displacementOptions,
            )
        this.displacementMeters = displacementMeters
        updateSettingsSummary()
        // The settings click and the child fragment result under the update-settings key both go
        // through handlers tagged 14.
        binding!!.settingsButton.setOnClickListener(ClickDispatcher(this, 14))
        childFragmentManager.setFragmentResultListener(
            "live_location_update_settings_result",
            viewLifecycleOwner,
            FragmentResultHandler(this, 14),
        )
    }

    /**
     * A non-blank sender name selects the named template with name, link and app name; otherwise
     * the anonymous template gets only the link and app name.
     */
    fun buildShareMessage(): String {
        val shareUrl = shareInfo.shareUrl
        val appName = getString(R.string.app_name)
        return if (!senderName.isBlank()) {
            getString(
                R.string.live_location_share_message_with_name,
                senderName,
                shareUrl,
                appName,
            )
        } else {
            getString(R.string.live_location_share_message_anonymous, shareUrl, appName)
        }
    }

    /**
     * This relies on binding being non-null, so it may only run while the view exists.
     */
    fun updateSettingsSummary() {
        val intervalText = getString(R.string.live_location_interval_seconds, intervalSeconds)
        val displacementText = getString(R.string.live_location_displacement_meters, displacementMeters)
        binding!!.settingsSummaryText.text = getString(R.string.update_settings_summary, intervalText, displacementText)
    }
}
