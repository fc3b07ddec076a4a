/*
 * Forwards each collected value in one of two modes, picked by the constructor used and held in
 * kind, with state keeping whatever that mode must remember between values. In mode 0, each value
 * cancels the child Job launched for the previous value and waits for it to finish. It then
 * launches a new child in the given scope that passes downstream and the value to transform. In
 * mode 1, each value is an IntArray of versions, and the set of names whose version changed is
 * sent downstream.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ChangedKeysFlow : FlowCollector<Any?> {
    private val kind: Int
    private val state: Ref.ObjectRef<Any?>
    private val downstream: FlowCollector<Any?>
    /**
     * The two fields below change type with the mode: keys holds the scope in mode 0 and the name
     * array in mode 1, and indices holds the i10 or the table index array.
     */
    private val keys: Any
    private val indices: Any

    constructor(state: Ref.ObjectRef<Any?>, scope: CoroutineScope, transformFlow: i10, downstream: FlowCollector<Any?>) {
        kind = 0
        this.state = state
        keys = scope
        indices = transformFlow
        this.downstream = downstream
    }

    constructor(state: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>, names: Array<String>, tableIndices: IntArray) {
        kind = 1
        this.state = state
        this.downstream = downstream
        keys = names
        indices = tableIndices
    }

    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            // Cancel the previous child before starting one for the new value.
            (state.element as Job?)?.let {
                it.cancel(h20("Child of the scoped flow was cancelled"))
                it.join()
            }
            // UNDISPATCHED runs the new child in the caller's thread until its first suspension.
            state.element = (keys as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                (indices as i10).transform(downstream, value)
            }
            return
        }
        emitChangedKeys(value as IntArray)
    }

    suspend fun emitChangedKeys(newVersions: IntArray) {
        val names = keys as Array<String>
        val ref = state
        val previous = ref.element
        // The first array has nothing to compare against, so every name is emitted.
        if (previous == null) {
            downstream.emit(names.toSet())
        } else {
            val tableIndices = indices as IntArray
            val arrayList = ArrayList<String>()
            var i = 0
            for (name in names) {
                val next = i + 1
                val current = checkNotNull(ref.element)
                val index = tableIndices[i]
                // Example: tableIndices [2, 0], stored [5, 1, 7], new [5, 1, 8]. The first name's
                // slot 2 went from 7 to 8, so it is emitted. The second name's slot 0 is still 5,
                // so it is not.
                if ((current as IntArray)[index] != newVersions[index]) {
                    arrayList.add(name)
                }
                i = next
            }
            if (!arrayList.isEmpty()) {
                downstream.emit(arrayList.toSet())
            }
        }
        // Stored on every call, even when no set was emitted, so the next array is compared
        // against these versions.
        ref.element = newVersions
    }
}
