/*
 * Wraps a downstream ValueCollector, and the constructor used fixes its behavior for good. In both
 * modes the given ValueHolder is shared with whoever created this collector.
 */
package unnamed

// Mode 0 forwards only values that differ from the last one; mode 1 records a
// downstream failure in the shared holder before rethrowing it.
class DistinctCollector<T> : ValueCollector<T> {
    val mode: Int
    val state: ValueHolder<Any?>
    val downstream: ValueCollector<T>

    /**
     * The source is accepted but not stored.
     */
    constructor(source: DistinctFlow, state: ValueHolder<Any?>, downstream: ValueCollector<T>) {
        mode = 0
        this.state = state
        this.downstream = downstream
    }

    constructor(downstream: ValueCollector<T>, state: ValueHolder<Any?>) {
        mode = 1
        this.downstream = downstream
        this.state = state
    }

    override suspend fun emit(value: T) {
        when (mode) {
            0 -> {
                val cached = state.value
                // NONE means nothing has been forwarded yet, so the first value always passes;
                // after that equals decides, so 1, 1, 2 forwards 1 and then 2.
                if (cached === Sentinels.NONE || cached != value) {
                    state.value = value
                    downstream.emit(value)
                }
            }
            else -> {
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    state.value = e
                    throw e
                }
            }
        }
    }
}
