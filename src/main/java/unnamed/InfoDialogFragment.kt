package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.rayo.routerecorder.R

/**
 * Written for the build (the first commit lacks it): the distance-unit picker of the settings
 * screen (SettingsViewHolder case 2). The choice is stored under "distance_unit" ("Kilometer" or
 * "Miles", the values the screens read) and handed to the host, which shows it.
 */
class InfoDialogFragment : DialogFragment() {
    @JvmField
    var host: SettingsFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val units = arrayOf(getString(R.string.kilometer), getString(R.string.mile))
        val checked = if (MapPrefs.get("", "distance_unit") == "Miles") 1 else 0
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(units, checked) { dialog, which ->
                MapPrefs.put(if (which == 0) "Kilometer" else "Miles", "distance_unit")
                host?.setDistanceUnit(if (which == 0) getString(R.string.km) else getString(R.string.mile))
                dialog.dismiss()
            }
            .create()
    }
}
