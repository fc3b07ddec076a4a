package unnamed

import kotlin.coroutines.Continuation

/**
 * Written for the build: the owner of SuspendStepper's steps, called with the stepper as the
 * continuation. close is the close step of kinds 0 to 3; isClosed is kind 4's question, which the
 * billing (BillingLifecycle) answers with whether premium is owned. Each returns its answer, or
 * COROUTINE_SUSPENDED and resumes the continuation later.
 */
interface ClosedFlag {
    fun close(completion: Continuation<Any?>): Any?
    fun isClosed(completion: Continuation<Any?>): Any?
}
