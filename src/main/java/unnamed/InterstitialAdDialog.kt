/*
 * Shows an interstitial ad in a full-screen dialog that the user cannot cancel. Once the view
 * exists, the dialog takes one of two paths. If CurrentAd.adServeToken is empty, it starts a
 * thread that posts a request to "v1/ad-serve". Otherwise it hands ImageLoadTask(this, 1) to a
 * single-thread executor. Either way, timeoutRunnable is posted on the main thread for ten seconds
 * later, and onDestroyView removes that post and stops the executor.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralvedor.baseClasses.BaseActivity
import com.rayo.routerecorder.R
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * A full-screen [DialogFragment] that shows an interstitial ad.
 */
class InterstitialAdDialog : DialogFragment() {
    lateinit var binding: InterstitialAdBinding
    var adManager: BaseActivity? = null
    /**
     * The executor is shut down in onDestroyView, and the handler runs posted work on the main
     * thread.
     */
    @JvmField val executor = Executors.newSingleThreadExecutor()
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * When true, the dialog dismisses itself the next time it resumes.
     */
    var dismissWhenResumed = false

    /** Posted with a 10-second delay once the view has been created. */
    @JvmField val timeoutRunnable = ImageLoadTask(this, 0)

    /**
     * These four values are written into the ad-serve request body as they stand, so they must be
     * assigned before the view is created.
     */
    var appBundleId: String = ""
    var deviceId: String = ""
    var country: String = ""
    var slug: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InterstitialAdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The pending post is removed first so that timeoutRunnable cannot fire against a dialog
        // whose view has been destroyed.
        handler.removeCallbacks(timeoutRunnable)
        executor.shutdownNow()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragment = this
        binding.isLoading = true

        // An empty token means no ad is held yet, so one is requested. Otherwise
        // ImageLoadTask(this, 1) runs on the executor.
        if (CurrentAd.adServeToken.isEmpty()) {
            val params = JSONObject().apply {
                put("app_bundle_id", appBundleId)
                put("device_id", deviceId)
                put("os", "ANDROID")
                put("country", country)
                put("seen_advertise_ids", CommonUtils.getSeenAdvertiseIds())
                put("slug", slug)
                put("language", LanguageProvider.currentLanguage)
            }
            // The request runs on its own thread, and its outcome is passed to
            // InterstitialAdCallback(this).
            Thread(
                DispatchTask2(
                    "v1/ad-serve",
                    params,
                    InterstitialAdCallback(this),
                    3
                )
            ).start()
        } else {
            executor.execute(ImageLoadTask(this, 1))
        }

        // The post is made on both paths, ten seconds after the view was created.
        handler.postDelayed(timeoutRunnable, 10_000L)
    }

    override fun onResume() {
        super.onResume()
        // This lets a dismissal that was asked for while the dialog was paused take effect once it
        // is visible again.
        if (dismissWhenResumed) dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back presses and outside taps cannot close the dialog, so it closes only through
            // dismiss.
            setCancelable(false)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }
}
