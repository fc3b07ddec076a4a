/*
 * Runs a logged background job for a Uri and reports its outcome through a callback. The body
 * builds a LaunchLogTask, wraps it in LaunchLogBlock, turns that into a flow with id5.q and awaits
 * zm5.O on it, possibly suspending. The result lands in resultHolder.b, while any thrown error
 * lands in scope.b. The finally block then passes both refs to the ResultCallback and logs scope
 * and job states.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class LaunchLogCoroutine(val scope: Ref.ObjectRef<Any?>, val launchBlock: MultiDispatchCallback, val resultHolder: Ref.ObjectRef<Any?>, val uri: Uri, result: Continuation<Any?>?) : a94(2, result), Function2<Any?, Any?, Any?> {
    /**
     * These fields keep the holder, start time and coroutine scope across a suspension, so the
     * resumed call can finish the timing and store the result.
     */
    var savedHolder: Ref.ObjectRef<Any?>? = null
    var startTime: Long = 0L
    var label: Int = 0
    var scopeParam: Any? = null

    /**
     * The new instance shares all captured refs, so results it writes are visible to its creator;
     * value becomes the scope used for logging.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val loggingCoroutine = LaunchLogCoroutine(this.scope, this.launchBlock, this.resultHolder, this.uri, completion as Continuation<Any?>)
        loggingCoroutine.scopeParam = value
        return loggingCoroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LaunchLogCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val callback = launchBlock.callback as ResultCallback
        val scope = launchBlock.scope as CoroutineScope
        val thisScope = scopeParam as CoroutineScope
        val label = this.label
        var failure: Throwable? = null
        var startTime = 0L
        var holder: Ref.ObjectRef<Any?>? = null
        var value: Any? = null
        if (label != 0) {
            if (label != 1) {
                ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On the resumed path, state comes from the fields saved before suspending, and
            // anything thrown by v3.P is kept as the failure.
            startTime = this.startTime
            holder = savedHolder
            try {
                v3.P(result)
                value = result
            } catch (exception: Throwable) {
                failure = exception
            }
        } else {
            v3.P(result)
            try {
                DaoHelper.log(thisScope, "Launch Job")
                startTime = System.currentTimeMillis()
                val asyncTask = LaunchLogTask(launchBlock, uri, null, 3)
                val argsDeferred = LaunchLogBlock(asyncTask, 3)
                val dispatcher = fw0.a
                val flow = id5.q(argsDeferred, vn0.d)
                // State is saved before the awaiting call because, if it suspends, this method
                // returns and only the fields survive until the resume.
                this.scopeParam = thisScope
                this.savedHolder = resultHolder
                this.startTime = startTime
                this.label = 1
                value = zm5.O(flow, this)
            } catch (exception: Throwable) {
                failure = exception
            }
            if (failure == null) {
                if (value === qe0.COROUTINE_SUSPENDED) {
                    return value
                }
                holder = resultHolder
            }
        }
        if (failure == null) {
            try {
                // holder is non-null here: it is resultHolder on the first pass and savedHolder
                // after a resume.
                holder!!.b = value
                // Elapsed time is now minus startTime; for example, a start of 1000 and a now of
                // 1250 logs 250 ms.
                DaoHelper.log(thisScope, "Total task time: " + (System.currentTimeMillis() - startTime) + " ms")
            } catch (exception: Throwable) {
                failure = exception
            }
        }
        try {
            if (failure != null) {
                // The error is stored so the callback below receives it along with whatever result
                // was set, which may still be null.
                this.scope.b = failure
                DaoHelper.logError(thisScope, failure.toString() + " - " + failure.message)
            }
        } finally {
            // Deliver the outcome only while the main scope is still alive
            if (oh0.J(scope)) {
                callback.onResult(resultHolder.b as LaunchResult?, this.scope.b as Throwable?)
            }
            val scopeActive4 = oh0.J(scope)
            val scopeActive5 = oh0.J(thisScope)
            // Each job query runs only when jobHolder is set; otherwise the log shows null for it.
            val newJob = (launchBlock.jobHolder as Job?)?.let { v3.A(it) }
            val completingJob = (launchBlock.jobHolder as Job?)?.let { v3.z(it) }
            val cancellingJob = (launchBlock.jobHolder as Job?)?.let { v3.y(it) }
            val cancelledJob = (launchBlock.jobHolder as Job?)?.let { v3.u(it) }
            val completedJob = (launchBlock.jobHolder as Job?)?.let { v3.v(it) }
            DaoHelper.log(thisScope, "MainScope isActive: $scopeActive4\nThis Scope isActive: $scopeActive5\nJob isNew: $newJob\nJob isCompleting: $completingJob\nJob isCancelling: $cancellingJob\nJob wasCancelled: $cancelledJob\nJob wasCompleted: $completedJob")
        }
        return Unit
    }
}
