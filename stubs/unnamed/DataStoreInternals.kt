/*
 * Stand-ins for the DataStore, Firebase sessions and media internals that the merged AppUtils
 * calls under names R8 gave them (no served jar has these names or lets a caller reach them):
 * - CallChain: DataStoreImpl, the store built from its storage, init tasks, corruption handler and
 *   scope (AppUtils only builds it).
 * - UnsatisfiedStub, SharedStub: the factories of the store's InterProcessCoordinator for a file,
 *   the single-process one and the one for a shared counter (the native counter library loaded).
 * - MigrationInitTask: DataMigrationInitializer's init task over the store's migrations.
 * - CollectionUtil: CollectionsKt.listOf and ExecutorsKt.from (an executor as a dispatcher).
 * - Checks: the failed argument check of a media size table.
 * - FileErrors: Firebase sessions' report of a file it could not make.
 * - OutputCursor: a protobuf writer's cursor.
 * - AppLog: HandlePathOz's error log.
 */
package unnamed

import android.util.Log
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex

class CallChain(
    @JvmField val storage: DependencyHolder,
    @JvmField val initTasks: List<Any?>,
    @JvmField val corruptionHandler: StoreHandler,
    @JvmField val scope: CoroutineScope,
)

/** A coordinator: the lock that serializes the writes to one file. */
class FileCoordinator(@JvmField val file: File) {
    @JvmField val mutex = Mutex()
}

/** Single-process coordinators: one per file, shared by all the stores of the process. */
class UnsatisfiedStub private constructor() : (Any?) -> Any? {
    private val coordinators = ConcurrentHashMap<String, FileCoordinator>()

    override fun invoke(file: Any?): Any? {
        val f = (file as File).canonicalFile
        return coordinators.getOrPut(f.path) { FileCoordinator(f) }
    }

    companion object {
        @JvmField val instance = UnsatisfiedStub()
    }
}

/** Coordinators of the shared-counter kind, made within the store's scope. */
class SharedStub(@JvmField val scope: CoroutineScope, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(file: Any?): Any? = UnsatisfiedStub.instance.invoke(file)
}

/** The init task that runs the store's migrations (the list it was given) before the first read. */
class MigrationInitTask(@JvmField val migrations: List<*>, @Suppress("unused") private val completion: Any?, @Suppress("unused") private val kind: Int)

object CollectionUtil {
    @JvmStatic
    fun listOf(element: Any?): List<Any?> = java.util.Collections.singletonList(element)

    @JvmStatic
    fun fromExecutor(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}

object Checks {
    @JvmStatic
    fun invalidArgument(): Nothing = throw IllegalArgumentException()
}

object FileErrors {
    @JvmStatic
    fun report(message: String) {
        Log.w("FirebaseSessions", message)
    }
}

class OutputCursor {
    @JvmField var position = 0

    fun advance(count: Int) {
        position += count
    }
}

object AppLog {
    @JvmStatic
    fun log(source: Any, message: String) {
        Log.d(source.javaClass.simpleName, message)
    }

    @JvmStatic
    fun logError(source: Any, message: String) {
        Log.e(source.javaClass.simpleName, message)
    }
}
