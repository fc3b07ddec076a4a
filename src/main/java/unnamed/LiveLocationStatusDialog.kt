/*
 * Shows a bottom sheet with the status of a live location share: the share's label, its link
 * without the scheme, a subtitle and a summary of the update settings, around pulsing ring and
 * card animations. The framework calls onAttach first, which picks the listener, and onCreateView,
 * which creates the binding that the later callbacks use until onDestroyView clears it.
 * onViewCreated reads the display name from preferences and starts three infinite animator sets.
 * It then snaps the service's current interval and displacement to the nearest preset options.
 * onDestroyView cancels and drops the animator sets before the view goes away.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvedor.service.LiveLocationShareService
import com.rayo.routerecorder.R
import kotlinx.coroutines.launch
import kotlin.math.abs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LiveLocationStatusDialog(
    val shareInfo: ShareInfo,
    hostListener: StatusHost?,
) : BottomSheetDialogFragment() {

    val hostListener: StatusListener? = hostListener

    var binding: SheetLayoutBinding? = null
    var listener: StatusListener? = null
    var pulseAnimatorSet: AnimatorSet? = null
    var firstRingAnimatorSet: AnimatorSet? = null
    var secondRingAnimatorSet: AnimatorSet? = null

    /**
     * Built once, when first used, from this dialog and the tag 8.
     */
    val dismissHandler = PrefsLazy(DismissLambda(this, 8))

    var displayName = ""
    val intervalOptions: List<Int> = listOf(5, 10, 15, 20, 30)
    val displacementOptions: List<Int> = listOf(10, 20, 30, 40, 50)
    var intervalSeconds = 10
    var displacementMeters = 20

    /**
     * The fragment manager rebuilds fragments through a no-argument constructor. After such a
     * rebuild, shareInfo holds empty strings and there is no explicit host listener.
     */
    constructor() : this(ShareInfo("", "", "", null), null)

    fun buildShareMessage(): String {
        val link = shareInfo.link
        val appName = getString(R.string.app_name)
        // A name made only of whitespace counts as blank, so it gets the anonymous message.
        return if (!displayName.isBlank()) {
            getString(R.string.live_location_share_message_with_name, displayName, link, appName)
        } else {
            getString(R.string.live_location_share_message_anonymous, link, appName)
        }
    }

    fun updateSettingsSummary() {
        // binding is non-null only between onCreateView and onDestroyView, so this must not run
        // outside that window.
        binding!!.statusText.text = getString(
            R.string.update_settings_summary,
            getString(R.string.live_location_interval_seconds, intervalSeconds),
            getString(R.string.live_location_displacement_meters, displacementMeters),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Picks the first match in this order: the listener passed to the constructor, then a
        // parent fragment that implements StatusListener, then the hosting context.
        listener =
            hostListener
                ?: if (parentFragment is StatusListener) parentFragment as StatusListener
                else if (context is StatusListener) context
                else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BindingInflater.inflate(
            inflater,
            R.layout.dialog_live_location_status_screen,
            container,
            false,
        ) as SheetLayoutBinding
        return binding!!.root
    }

    override fun onDestroyView() {
        pulseAnimatorSet?.cancel()
        firstRingAnimatorSet?.cancel()
        secondRingAnimatorSet?.cancel()
        pulseAnimatorSet = null
        firstRingAnimatorSet = null
        secondRingAnimatorSet = null
        // The animators are cancelled before the view is torn down. binding is cleared only after
        // super, while the views it refers to still exist.
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // If the dialog is not a Marquee, none of the sheet setup below runs.
        val bottomSheet = dialog as? Marquee ?: return
        bottomSheet.setCanceledOnTouchOutside(true)
        bottomSheet.setCancelable(true)

        val contentView = bottomSheet
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?: return
        contentView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The color int 0 has zero alpha, so the sheet container's own background does not show.
        contentView.backgroundTintList = ColorStateList.valueOf(0)

        BottomSheetBehavior.from(contentView).apply {
            J(true)
            K(true)
            M = true
            L = false
            M(3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            viewModel = this@LiveLocationStatusDialog
            label = shareInfo.label
            hint = shareInfo.link.replace("https://", "")
            subtitleText.text = shareInfo.subtitle
        }

        // Uses the share-specific name if one is stored, otherwise the general user name. A
        // missing value becomes "".
        displayName = (PreferencesStore.read(
            DeletionTimeUtils.preferences,
            "pref_live_share_display_name",
        ) ?: "") as String
        if (displayName.isEmpty()) {
            displayName = (PreferencesStore.read(
                DeletionTimeUtils.preferences,
                "pref_user_name",
            ) ?: "") as String
        }

        // Cancels any sets left from an earlier view, so a recreated view does not leave old
        // infinite animators running.
        pulseAnimatorSet?.cancel()
        firstRingAnimatorSet?.cancel()
        secondRingAnimatorSet?.cancel()

        val cardAlpha = ObjectAnimator
            .ofFloat(binding!!.contentFrame, View.ALPHA, 0.92f, 1f)
            .apply {
                // REVERSE mode makes one full breath last 2400 ms: 1200 ms fading up to full
                // alpha, then 1200 ms back down to 0.92.
                duration = 1200
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }

        firstRingAnimatorSet = startPulse(binding!!.dividerView, 0L)
        // The 900 ms delay is half of the 1800 ms ring cycle, so the two rings pulse alternately.
        secondRingAnimatorSet = startPulse(binding!!.overlayView, 900L)

        pulseAnimatorSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding!!.contentFrame, View.SCALE_X, 1f, 1.04f).apply {
                    duration = 1200
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                },
                ObjectAnimator.ofFloat(binding!!.contentFrame, View.SCALE_Y, 1f, 1.04f).apply {
                    duration = 1200
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                },
                cardAlpha,
            )
            start()
        }

        // Runs in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = RouteStateCollector(this, null, 1))

        // Integer division truncates the value. For example, 12500 ms gives 12 seconds, and the
        // nearest preset is 10 (distance 2, against 3 for 15).
        intervalSeconds = closestOption(
            (LiveLocationShareService.updateIntervalMs / 1000L).toInt(), intervalOptions)
        displacementMeters = closestOption(
            LiveLocationShareService.minDisplacementMeters.toInt(), displacementOptions)
        updateSettingsSummary()

        binding!!.rootLayout.setOnClickListener(ClickHandler(this, 14))

        // Listens only on the child fragment manager, for results set under this key, and only
        // while this view is alive.
        childFragmentManager.setFragmentResultListener(
            "live_location_update_settings_result",
            viewLifecycleOwner,
            ResultHandler(this, 14),
        )
    }

    companion object {
        const val ZERO = 0

        // Nearest option to the value; the earlier option wins a tie.
        @JvmStatic
        fun closestOption(value: Int, options: List<Int>): Int =
            options.minByOrNull { abs(it - value) } ?: options.last()

        // Repeating ring that grows from the view's centre while fading out.
        @JvmStatic
        fun startPulse(target: View, delay: Long): AnimatorSet {
            // Sets the start values right away, so the ring stays invisible and small during
            // startDelay, before the animators begin.
            target.scaleX = 0.7f
            target.scaleY = 0.7f
            target.alpha = 0f
            return AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(target, View.SCALE_X, 0.7f, 1.35f).apply {
                        duration = 1800
                        repeatCount = ValueAnimator.INFINITE
                        // A start delay applies only before the first run, not before each repeat,
                        // so the offset between the two rings persists.
                        startDelay = delay
                    },
                    ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.7f, 1.35f).apply {
                        duration = 1800
                        repeatCount = ValueAnimator.INFINITE
                        startDelay = delay
                    },
                    ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 0.85f, 0f).apply {
                        duration = 1800
                        repeatCount = ValueAnimator.INFINITE
                        startDelay = delay
                    },
                )
                start()
            }
        }
    }
}
