package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that sends each emitted value, tagged with [sampleId], to [channel]
 * and then yields.
 */
class TimedEmitter<T>(
    private val channel: SharedChannel,
    private val sampleId: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value from this collector carries the same sampleId.
        channel.send(TimedSample(sampleId, value))
        // Let other coroutines run before the next value.
        kotlinx.coroutines.yield()
    }
}
