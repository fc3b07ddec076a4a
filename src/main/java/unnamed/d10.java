/*
 * Wraps an upstream ce1 and decides in collect how to run the abstract j. When c is -3, collect
 * merges its own context b into the caller's context. If the merged context equals the caller's, j
 * runs in place. If only the values under cr1.d match, v3.U runs it in the merged context.
 * Otherwise super.collect takes over. e reuses j with the scope wrapped as an hw3.
 */
package unnamed;

public abstract class d10 extends a10 {
    public final ce1 e;

    /**
     * Capacity, overflow and context go to a10; only the upstream is kept here, and toString
     * prints it.
     */
    public d10(int capacity, jv overflow, de0 context, ce1 upstream) {
        super(context, capacity, overflow);
        this.e = upstream;
    }

    @Override
    public final Object collect(de1 collector, pd0 continuation) {
        if (this.c == -3) {
            de0 callerContext = continuation.getContext();
            b60 foldOperation = new b60(2);
            de0 ownContext = this.b;
            de0 newContext;
            // The fold over b with b60 picks the merge: false means a plain callerContext.plus(b),
            // and true sends the merge through tq5.j.
            if (!(Boolean) ownContext.fold(Boolean.FALSE, foldOperation)) {
                newContext = callerContext.plus(ownContext);
            } else {
                newContext = tq5.j(callerContext, ownContext, false);
            }
            if (l22.f(newContext, callerContext)) {
                Object result = j(collector, continuation);
                // Suspended results pass through as they are; any other result is replaced with
                // ak4.a, so callers never see j's own return value.
                return result == qe0.COROUTINE_SUSPENDED ? result : ak4.a;
            }
            cr1 key = cr1.d;
            if (l22.f(newContext.get(key), callerContext.get(key))) {
                de0 currentContext = continuation.getContext();
                de1 target;
                // Collectors of type hw3 or a03 are used as they are; any other collector is
                // wrapped in an se1 bound to the current context before v3.U runs the kr block.
                if (!(collector instanceof hw3) && !(collector instanceof a03)) {
                    target = new se1(collector, currentContext);
                } else {
                    target = collector;
                }
                kr block = new kr(this, null, 2);
                Object result = v3.U(newContext, target, ib4.b(newContext), block, continuation);
                return result == qe0.COROUTINE_SUSPENDED ? result : ak4.a;
            }
        }
        // Reached when c is not -3, or when neither context test matches.
        Object result = super.collect(collector, continuation);
        return result == qe0.COROUTINE_SUSPENDED ? result : ak4.a;
    }

    @Override
    public final Object e(gc3 scope, pd0 continuation) {
        Object result = j(new hw3(scope), continuation);
        return result == qe0.COROUTINE_SUSPENDED ? result : ak4.a;
    }

    @Override
    public final String toString() {
        return this.e + " -> " + super.toString();
    }

    public abstract Object j(de1 collector, pd0 continuation);
}
