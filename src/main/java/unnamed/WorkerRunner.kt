/*
 * Runs a request worker's job on the worker's own coroutine context, turns a stop, cancellation or
 * other error into a result value, and hands that result to the worker inside one database
 * transaction.
 */
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class WorkerRunner(private val worker : RequestWorker) {

    private suspend fun runWorkerSimple(): Result = worker.runWorker()

    suspend fun runWorker(): Any {
        val result = try {
            withContext(worker.workerContext) {
                runWorkerSimple()
            }
        }catch (e: StoppedException){
            // Caught before the general Throwable case so that a stop keeps its reason instead of
            // becoming a failure.
            LockResult(e.reason)
        }
        // Cancellation and any other error end the work as failed
        catch (ex: CancellationException) {
            Failure()
        } catch (ex: Throwable) {
            Logging.get().error(WorkerTag.TAG, "Unexpected error in WorkerWrapper", ex)
            Failure()
        }
        return worker.database.runInTransaction(Callable { worker.applyResult(result) })
    }
}
