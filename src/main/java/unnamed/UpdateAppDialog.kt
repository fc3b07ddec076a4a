package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.rayo.routerecorder.R

class UpdateAppDialog : BaseDialogFragment<DialogUpdateAppBinding>() {

    var updateInfo: UpdateInfo? = null
    var showCloseButton: Boolean = true

    override val layoutResId: Int get() = R.layout.dialog_update_app

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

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
