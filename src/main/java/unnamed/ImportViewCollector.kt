/*
 * Watches the import view model's state flow and navigates to the escape rooms screen each time an
 * emitted state has the navigation flag set.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

class ImportViewCollector(private val fragment: ImportExportFragment, private val view: View) {

    suspend fun collectFlow() {
        fragment.importViewModel.flow.collect {
            if(it.navigateToEscapeRoounds) {
                val action = ImportExportFragmentDirections.actionImportExportFragmentToEscapeRoomsFragment()
                fragment.findNavController().navigate(action)
            }
        }
    }

    suspend fun startCollecting() {
        // Suspends until the view is destroyed, cancelling collection whenever the view drops
        // below STARTED and restarting it on each start.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectFlow()
        }
    }
}
