/*
 * Stand-ins for the library callback types that the merged MultiTaskWrapper implements and that R8
 * left under names no package serves (the first commit names them, lacks them). Each holds only the
 * method MultiTaskWrapper implements:
 * - ValueMapper, DbFunction: a function of one value (RxJava's Function; datatransport's
 *   SQLiteEventStore.Function on the open database).
 * - ListenerEvent: media3's ListenerSet.IterationFinishedEvent, a listener with the events of one
 *   iteration.
 * - FinishedListenerEvent: WorkManager's foreground updater (setForegroundAsync).
 * - ThrowingCallable: a call that may throw IOException (Cronet's checked supplier).
 * - CheckedRunnable: a run that may throw IOException (RxJava's Action).
 * - TrackInfoFactory: media3's track-info factory of DefaultTrackSelector.
 * - StreamFunction: Tink's primitive constructor for one key.
 * - FutureResolver: media3's ListenerSet.Event, one event for a listener.
 * - EventSink: an event sink that passes an event on.
 * - CriticalSection: datatransport's SynchronizationGuard.CriticalSection.
 */
package unnamed

import com.google.common.collect.ImmutableList
import java.io.IOException
import java.security.GeneralSecurityException

interface ValueMapper {
    fun apply(obj: Any?): Any?
}

interface DbFunction {
    fun apply(obj: Any?): Any?
}

interface ListenerEvent {
    fun bindSubscriber(obj: Any?, subscriber: Subscriber)
}

interface FinishedListenerEvent {
    fun startForegroundWork(workSpecId: Component): Any?
}

interface ThrowingCallable {
    @Throws(IOException::class)
    fun run(): Any?
}

interface CheckedRunnable {
    @Throws(IOException::class)
    fun runVoid()
}

interface TrackInfoFactory {
    fun createTrackSelections(rendererIndex: Int, trackGroup: Request, formatSupport: IntArray): ImmutableList<*>
}

interface StreamFunction {
    @Throws(GeneralSecurityException::class)
    fun getPrimitiveForKey(handle: KeyMaterialHolder): Any?
}

interface FutureResolver {
    fun invoke(listener: Any?)
}

interface EventSink {
    fun forwardToBoth(event: SinkEvent)
}

/** An event an EventSink passes on. */
class SinkEvent(@JvmField val value: Any?)

interface CriticalSection {
    fun execute(): Any?
}
