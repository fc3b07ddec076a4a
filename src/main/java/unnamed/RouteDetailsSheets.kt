/*
 * Written for the build: opens the save-route dialog (SaveRouteDialogFragment) with a name, a mode,
 * the listener that gets the chosen name, and the summary of the recording (or none); the first
 * commit lacks it. RecordControlListener's stop case calls it.
 */
package unnamed

import androidx.fragment.app.FragmentManager

object RouteDetailsSheets {
    @JvmStatic
    fun show(name: String?, mode: EditMode, listener: SaveRouteListener, fragmentManager: FragmentManager, stats: RouteStats?) {
        if (fragmentManager.isStateSaved) return
        val dialog = SaveRouteDialogFragment()
        dialog.routeName = name
        dialog.mode = mode
        dialog.listener = listener
        dialog.stats = stats
        dialog.show(fragmentManager, SaveRouteDialogFragment::class.java.simpleName)
    }
}
