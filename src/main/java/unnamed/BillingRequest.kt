package unnamed

import kotlin.coroutines.Continuation

/**
 * Written for the build: the billing check that the screens' restore-purchases path runs
 * (ShowRouteActivity and RecordRouteActivity named it BillingRequest(billing, null, 4)). It is
 * SuspendStepper's kind 4, which asks its owner (the billing) whether premium is owned; the
 * screens now run SuspendStepper itself, and this suspend block stays. With no billing the answer
 * is null.
 */
class BillingRequest(val owner: BillingLifecycle?, completion: Continuation<*>?, val kind: Int) : suspend () -> Boolean? {
    override suspend fun invoke(): Boolean? = owner?.hasOwnedPremium()
}
