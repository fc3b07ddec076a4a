package unnamed

import android.net.Uri

/**
 * Two-argument suspend state machine: label 0 starts the launch job and label 1 resumes after it
 * has suspended.
 */
class LaunchLogCoroutine(val scope: yi3, val launchBlock: MultiDispatchCallback, val resultHolder: yi3, val uri: Uri, result: pd0<Any?>?) : a94(2, result), yl1<Any?, Any?, Any?> {
    var savedHolder: yi3? = null
    var startTime: Long = 0L
    var label: Int = 0
    var scopeParam: Any? = null

    override fun create(value: Any?, completion: pd0<*>): pd0<ak4> {
        // Each invoke runs on a fresh copy that carries the captured fields and the scope
        // argument, so this instance's label is never reused.
        val loggingCoroutine = LaunchLogCoroutine(this.scope, this.launchBlock, this.resultHolder, this.uri, completion as pd0<Any?>)
        loggingCoroutine.scopeParam = value
        return loggingCoroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as pe0, p2 as pd0<*>) as LaunchLogCoroutine).invokeSuspend(ak4.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val callback = launchBlock.callback as ResultCallback
        val scope = launchBlock.scope as nd0
        val thisScope = scopeParam as pe0
        val label = this.label
        var failure: Throwable? = null
        var startTime = 0L
        var holder: yi3? = null
        var value: Any? = null
        // Any label other than 0 or 1 means a resume before invoke; it is reported and null is
        // returned.
        if (label != 0) {
            if (label != 1) {
                ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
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
                // These fields must be set before the call below: if it suspends, the resume path
                // reads startTime and the holder from these fields, because locals are lost.
                this.scopeParam = thisScope
                this.savedHolder = resultHolder
                this.startTime = startTime
                this.label = 1
                value = zm5.O(flow, this)
            } catch (exception: Throwable) {
                failure = exception
            }
            if (failure == null) {
                // On suspension return at once; the result store, timing log and callback all run
                // later on resume.
                if (value === qe0.COROUTINE_SUSPENDED) {
                    return value
                }
                holder = resultHolder
            }
        }
        if (failure == null) {
            try {
                // holder cannot be null here: it comes from savedHolder on resume or from
                // resultHolder on direct completion.
                holder!!.b = value
                DaoHelper.log(thisScope, "Total task time: " + (System.currentTimeMillis() - startTime) + " ms")
            } catch (exception: Throwable) {
                failure = exception
            }
        }
        try {
            if (failure != null) {
                // A failure from starting, resuming or storing the result is kept in scope.b and
                // handed to the callback next to resultHolder.b.
                this.scope.b = failure
                DaoHelper.logError(thisScope, failure.toString() + " - " + failure.message)
            }
        } finally {
            // Deliver the outcome only while the main scope is still alive
            if (oh0.J(scope)) {
                callback.onResult(resultHolder.b as LaunchResult?, this.scope.b as Throwable?)
            }
            // This status log runs in finally, so it still appears if logging the error throws; a
            // null jobHolder logs every job flag as null.
            val scopeActive4 = oh0.J(scope)
            val scopeActive5 = oh0.J(thisScope)
            val newJob = (launchBlock.jobHolder as j54?)?.let { v3.A(it) }
            val completingJob = (launchBlock.jobHolder as j54?)?.let { v3.z(it) }
            val cancellingJob = (launchBlock.jobHolder as j54?)?.let { v3.y(it) }
            val cancelledJob = (launchBlock.jobHolder as j54?)?.let { v3.u(it) }
            val completedJob = (launchBlock.jobHolder as j54?)?.let { v3.v(it) }
            DaoHelper.log(thisScope, "MainScope isActive: $scopeActive4\nThis Scope isActive: $scopeActive5\nJob isNew: $newJob\nJob isCompleting: $completingJob\nJob isCancelling: $cancellingJob\nJob wasCancelled: $cancelledJob\nJob wasCompleted: $completedJob")
        }
        return ak4.a
    }
}
