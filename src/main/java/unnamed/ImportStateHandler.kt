/*
 * Written for the build (the first commit names it but lacks it; R8 had merged it into a
 * case-numbered FlowCollector, case 2 kept): the import screen's collector of the view model's
 * import state, which ImportFlowCollector hands each state to. A state other than IDLE (loading or
 * a result) is shown in the progress sheet, as ImportExportFragment's own collect does.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ImportStateHandler(private val fragment: ImportExportFragment, @Suppress("unused") private val kind: Int) :
    FlowCollector<ImportState> {
    override suspend fun emit(value: ImportState) {
        if (value != ImportState.IDLE) DataProgressFragment.showState(fragment.requireView(), value)
    }
}
