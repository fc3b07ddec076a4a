/*
 * Collector whose behaviour depends on kind: mode 0 filters values, and the other mode unwraps
 * state objects.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ExceptionForwardingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        if (kind == 0) {

            // In mode 0, only KnownValue instances reach downstream, and every other value is
            // dropped silently.
            if (value is KnownValue) {

                downstream.emit(value)

            }

        } else {

            val state = value as t54

            // The lg3 case rethrows its b, the mj0 case emits its b, the rb1 and qj4 cases raise
            // IllegalStateException, and any other t54 throws NoWhenBranchMatchedException.
            when {

                state is lg3 -> {
                    throw state.b
                }

                state is mj0 -> {
                    downstream.emit(state.b)
                }

                state is rb1 || state is qj4 -> {
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }

            }

        }

    }

}
