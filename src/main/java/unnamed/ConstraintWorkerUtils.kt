/*
 * Builds a TransformingFlow over a(workSpec) with a kc0 instance as its action, passes it through
 * ic0 and zm5.m, and returns field a of the resulting sc0.
 */
package unnamed

import androidx.work.impl.model.WorkSpec

object ConstraintWorkerUtils {
     val TAG=
        pi2.h("ConstraintTrkngWrkr")
     suspend fun gq4.trackConstraints(workSpec: WorkSpec): Int {
        @Suppress("UNCHECKED_CAST")
        val onEach = kc0(workSpec, null, 0) as suspend (Any?) -> Unit
        val flow = TransformingFlow(a(workSpec), onEach)
        return (zm5.m(ic0(flow, 0)) as sc0).a
     }
}
