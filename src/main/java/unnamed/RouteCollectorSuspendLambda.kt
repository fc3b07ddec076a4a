/*
 * Coroutine state machine that walks the children of owner.H(). For each k20 node it stores the
 * node's f in the scope object along with this continuation, then suspends. A lone k20 state takes
 * one step. For an fz1 state, the list is walked from root.g() along h() until the walk comes back
 * to the root. The list, child and label fields hold the position across suspensions.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RouteCollectorSuspendLambda(
    completion: Continuation?,
    val owner: m52,
) : vl3(2, completion), Function2 {
    var list: xz2? = null
    var child: k20? = null
    var label = 0
    var scope: Any? = null

    /**
     * Each invocation gets a fresh instance with label 0, so no traversal state is shared between
     * runs.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        val lambda = RouteCollectorSuspendLambda(completion, owner)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation?) as RouteCollectorSuspendLambda).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope as jw3?
        val root: xz2
        var node: ci2
        when (label) {
            0 -> {
                val state = owner.H()
                if (state is k20) {
                    // a single child is yielded directly
                    this.scope = null
                    label = 1
                    scope!!.c = state.f
                    scope.b = 3
                    scope.e = this
                    return COROUTINE_SUSPENDED
                }

                if (state !is fz1) return Unit

                root = state.b() ?: return Unit
                node = root.g() as ci2
            }
            1 -> return Unit
            // Resumes after the node saved in child, so each k20 is handed over only once.
            2 -> {
                root = list!!
                node = child!!.h()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (node != root) {
            if (node is k20) {
                this.scope = scope
                this.list = root
                this.child = node
                label = 2
                scope!!.c = node.f
                scope.b = 3
                scope.e = this
                return COROUTINE_SUSPENDED
            }
            node = node.h()
        }
        return Unit
    }
}
