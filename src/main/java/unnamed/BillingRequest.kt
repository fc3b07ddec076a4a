package unnamed

import kotlin.coroutines.Continuation

/**
 * Written for the build: the billing check that the screens' restore-purchases path runs
 * (ShowRouteActivity and RecordRouteActivity as BillingRequest(billing, null, 4); SettingsViewHolder
 * as SuspendStepper). It is SuspendStepper's kind 4, which asks its owner (the billing) whether
 * premium is owned; SuspendStepper extends Kotlin's internal SuspendLambda, which Kotlin code
 * can't, so it stays out and this suspend block stands in its place. With no billing the answer
 * is null.
 */
class BillingRequest(val owner: BillingLifecycle?, completion: Continuation<*>?, val kind: Int) : suspend () -> Boolean? {
    override suspend fun invoke(): Boolean? = owner?.hasOwnedPremium()
}
