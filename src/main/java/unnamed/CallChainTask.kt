/*
 * Acts as a suspend lambda whose mode picks one of three jobs on the chain: mode 0 runs prepare,
 * mode 1 waits on the startup signal and then collects repository changes, and any other mode
 * refreshes and loads unless an error result is already current.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

class CallChainTask(private val chain: CallChain, private val mode: Int) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        when (mode) {
            0 -> {
                chain.prepare()
                return Unit
            }
            1 -> {
                // Wait for startup to finish, then keep collecting the latest updates
                chain.startup.signal.await()
                chain.repository().observeChanges()
                    .buffer(Channel.CONFLATED)
                    .collect(ChannelCollector(chain, 0))
                return Unit
            }
            else -> {
                val state = chain.state
                if (state.current() is ErrorResult) {
                    return state.current()
                }
                try {
                    chain.refresh()
                } catch (e: Throwable) {
                    // A failing refresh is returned as an ExceptionResult rather than rethrown, so
                    // load is skipped.
                    return ExceptionResult(e, -1)
                }
                return chain.load(false)
            }
        }
    }
}
