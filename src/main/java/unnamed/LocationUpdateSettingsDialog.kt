/*
 * Bottom sheet where the user picks a location update interval (5–30 s) and a minimum displacement
 * (10–50 m) from two option lists. onCreate reads the starting values from the arguments, falling
 * back to 10 s and 20 m, and must run before onViewCreated builds the adapters from them. Each
 * adapter's callback overwrites the matching field, and onDismiss sends both fields back to the
 * parent fragment manager as a fragment result. The binding and adapters exist only between
 * onCreateView and onDestroyView.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rayo.routerecorder.R

class LocationUpdateSettingsDialog : BottomSheetDialogFragment() {

    companion object {
        const val ARG_INTERVAL_SECONDS = "arg_interval_seconds"
        const val ARG_DISPLACEMENT_METERS = "arg_displacement_meters"
        private const val DEFAULT_INTERVAL_SECONDS = 10
        private const val DEFAULT_DISPLACEMENT_METERS = 20
    }

    /**
     * Holds the inflated view binding; it is null outside the view lifecycle, so the binding!!
     * reads are only valid from onCreateView to onDestroyView.
     */
    private var binding: DialogLiveLocationUpdateSettingsBinding? = null

    private val intervalOptions = listOf(5, 10, 15, 20, 30)
    private val displacementOptions = listOf(10, 20, 30, 40, 50)

    /**
     * Current selections: they start as the defaults, are replaced by the arguments in onCreate,
     * and then by each adapter click; onDismiss sends whatever value is here.
     */
    private var intervalSeconds = DEFAULT_INTERVAL_SECONDS
    private var displacementMeters = DEFAULT_DISPLACEMENT_METERS

    private var intervalAdapter: SettingOptionAdapter? = null
    private var displacementAdapter: SettingOptionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialogWithTransparentBackground)

        arguments?.let {
            intervalSeconds = it.getInt(ARG_INTERVAL_SECONDS, DEFAULT_INTERVAL_SECONDS)
            displacementMeters = it.getInt(ARG_DISPLACEMENT_METERS, DEFAULT_DISPLACEMENT_METERS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = DataBindingUtil.inflate<DialogLiveLocationUpdateSettingsBinding>(inflater, R.layout.dialog_live_location_update_settings, container, false)
        binding = newBinding
        // The generated implementation is used directly so the fragment variable can be set and
        // bit 1 of dirtyFlags marked, under the binding's own monitor, before notifyChange and
        // requestRebind, which makes the next rebind treat that variable as changed.
        val impl = newBinding as DialogLiveLocationUpdateSettingsBindingImpl
        impl.fragment = this
        synchronized(impl) {
            impl.dirtyFlags = impl.dirtyFlags or 1L
        }
        impl.notifyChange()
        impl.requestRebind()
        return binding!!.root
    }

    /**
     * The adapters are released before super and the binding after it; onViewCreated rebuilds both
     * adapters if the view is created again.
     */
    override fun onDestroyView() {
        intervalAdapter = null
        displacementAdapter = null
        super.onDestroyView()
        binding = null
    }

    /** The chosen values go back to the status sheet, which listens under this key. */
    override fun onDismiss(dialog: DialogInterface) {
        parentFragmentManager.setFragmentResult("live_location_update_settings_result",
            bundleOf("arg_interval_seconds" to intervalSeconds, "arg_displacement_meters" to displacementMeters))
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Both dimensions are set to MATCH_PARENT, so the dialog window covers the whole
            // screen and its content is centered in it.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swallows clicks on the dialog content
        binding!!.contentContainer.setOnClickListener { }

        // The task is queued with post, so it runs on the UI thread after the current work, once
        // the RecyclerView already has its adapter; it gets the option count and 0.
        intervalAdapter = createIntervalAdapter(intervalSeconds).apply {
            val b = binding!!.intervalRecyclerView
            b.setAdapter(this)
            b.post(
                DelayedTask(
                    this@LocationUpdateSettingsDialog,
                    this, intervalOptions.size, b, 0
                )
            )
        }

        displacementAdapter = createDisplacementAdapter(displacementMeters).apply {
            val b = binding!!.displacementRecyclerView
            b.setAdapter(this)
            b.post(
                DelayedTask(
                    this@LocationUpdateSettingsDialog,
                    this, displacementOptions.size, b, 0
                )
            )
        }
    }

    /**
     * The adapter gets the starting value to mark as selected; its callback only stores the tapped
     * value, and the result is sent on dismiss.
     */
    private fun createIntervalAdapter(selectedValue: Int) = SettingOptionAdapter(
        SettingType.INTERVAL,
        intervalOptions,
        selectedValue
    ) { value -> intervalSeconds = value }

    private fun createDisplacementAdapter(selectedValue: Int) = SettingOptionAdapter(
        SettingType.DISPLACEMENT,
        displacementOptions,
        selectedValue
    ) { value -> displacementMeters = value }
}
