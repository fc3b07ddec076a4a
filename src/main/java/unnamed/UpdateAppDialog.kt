package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ralvedor.baseClasses.BaseDialogFragment
import com.rayo.routerecorder.R

class UpdateAppDialog : BaseDialogFragment<DialogUpdateAppBinding>() {

    var updateInfo: UpdateInfo? = null
    var showCloseButton: Boolean = true

    /** RecordRouteActivity's answer to the two buttons (written for the build: its ResultCallback). */
    @JvmField
    var callback: UpdateDialogListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_update_app

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.setOnClickListener { callback?.onUpdate() }
        binding.closeButton.setOnClickListener { callback?.onSkip() }

        // A null updateInfo leaves the binding variable unset.
        updateInfo?.let {
            binding.updateInfo = it
        }

        // The start margin is zeroed only when the container's params support margins.
        if (!showCloseButton) {
            binding.closeButton.visibility = View.GONE
            (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginStart = 0
            }
        }
    }
}

/** Written for the build: the update dialog's two answers (update now, or skip when allowed). */
interface UpdateDialogListener {
    fun onUpdate()
    fun onSkip()
}
