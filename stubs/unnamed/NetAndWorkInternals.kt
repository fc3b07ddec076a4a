/*
 * Stand-ins for library internals that R8 merged into the app under these invented names (no package
 * serves them under these names; their libraries' own classes are package-private or R8's copies).
 * Only what the merged MultiTaskWrapper calls:
 * - Cronet: EngineHolder (the engine a URL connection is opened on: Android's HttpEngine),
 *   ResponseHandler, ResponseCallback, Response (the response a callback is told of), Connection (a
 *   request's response channel, read count and state), RequestCallbacks (runs the request's callbacks on
 *   its executor; the first commit calls it CallbackHandler, a name the build holds for the bindings'
 *   click callbacks), ConnectionTask, HandlerTask, ResponseSnapshot.
 * - Tink: KeyMaterialHolder (a keyset handle), PrimitiveFactory, KeyDescriptor, KeyTypeA..E (the
 *   primitive classes by key type).
 * - WorkManager: Component (a work's state with its future), ForegroundWork, CancelFlagSetter (sets
 *   the flag once the future completes), RunnableWrapper, InlineExecutor.
 * - Fragments: CancelableTask; Firebase: VersionExtractor (which version the library-version
 *   component reads).
 */
package unnamed

import android.net.http.HttpEngine
import android.net.http.UrlResponseInfo
import com.google.common.util.concurrent.ListenableFuture
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// ---- Cronet ----

class EngineHolder(@JvmField val engine: HttpEngine)

class Response(@JvmField val url: String?, @JvmField val httpStatusCode: Int, @JvmField val headers: Map<String, List<String>>) {
    companion object {
        @JvmStatic
        fun from(info: UrlResponseInfo): Response = Response(info.url, info.httpStatusCode, info.headers.asMap)
    }
}

interface ResponseCallback {
    fun onResponseStarted(request: Any?, response: Response)
}

class ResponseHandler(@JvmField val callback: ResponseCallback, @JvmField val request: Any?)

class ResponseSnapshot(@JvmField val httpStatusCode: Int)

class RequestCallbacks(private val executor: Executor) {
    @JvmField
    val ran = ArrayList<String>()

    fun execute(task: Runnable, name: String) {
        ran.add(name)
        executor.execute(task)
    }

    fun complete(task: Runnable, name: String) = execute(task, name)
}

class Connection(@JvmField val handler: RequestCallbacks, private val executor: Executor) {
    @JvmField
    var responseChannel: ReadableByteChannel? = null

    @JvmField
    var readCount = 0

    @JvmField
    var responseInfo: ResponseSnapshot? = null

    @JvmField
    val state = AtomicInteger(0)

    fun submit(task: Runnable, name: String) = executor.execute(task)
}

/** 2: the connection's disconnect; it closes its channel. */
class ConnectionTask(private val connection: Connection, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) connection.responseChannel?.close()
    }
}

class HandlerTask(@JvmField val handler: RequestCallbacks, @JvmField val responseInfo: ResponseSnapshot?, @JvmField val kind: Int) : Runnable {
    @JvmField
    var ran = false

    override fun run() {
        ran = true
    }
}

// ---- Tink ----

class KeyMaterialHolder(private val keyset: Any?) {
    fun getKeyset(): Any? = keyset
}

fun interface PrimitiveFactory {
    fun getPrimitive(keyset: Any?, primitiveClass: Class<*>): Any?
}

class KeyDescriptor(@JvmField val keyType: Int)
class KeyTypeA
class KeyTypeB
class KeyTypeC
class KeyTypeD
class KeyTypeE

// ---- WorkManager ----

class Component(@JvmField val future: ListenableFuture<*>?)

fun interface ForegroundWork {
    fun start(cancelled: AtomicBoolean, workSpecId: Component)
}

/** Sets the flag once run (the work's future completed or was cancelled). */
class CancelFlagSetter(private val flag: AtomicBoolean, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        flag.set(true)
    }
}

/** Starts the foreground work unless it was already cancelled. */
class RunnableWrapper(private val flag: AtomicBoolean, private val workSpecId: Component, private val work: ForegroundWork, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        if (!flag.get()) work.start(flag, workSpecId)
    }
}

object InlineExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}

// ---- fragments, Firebase ----

fun interface CancelableTask {
    fun cancel()
}

class VersionExtractor(@JvmField val kind: Int)
