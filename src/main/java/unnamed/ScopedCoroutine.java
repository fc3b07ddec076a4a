/*
 * Runs a two-argument suspend block at most once, as a small state machine. State 0 starts the
 * block with the receiver and this continuation, and state 1 accepts the resumed result and
 * returns it. Any later call fails because the coroutine has already completed.
 */
package unnamed;

public final class ScopedCoroutine extends SuspendLambdaBase {
    public final SuspendFunction2 block;
    public int state;
    public final Continuation2 receiver;

    public ScopedCoroutine(Continuation2 uCont, Continuation2 receiver, SuspendFunction2 block) {
        super(uCont);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.state;
        if (i != 0) {
            // State 1 is reached when the block resumes after suspending. A failure held in the
            // result is rethrown; otherwise the value is returned and the state moves to 2.
            if (i == 1) {
                this.state = 2;
                ResultChecks.throwOnFailure(result);
                return result;
            }
            ErrorLogger.fail("This coroutine had already completed");
            return null;
        } else {
            // The state is advanced before the block runs, so a resumption triggered by the block
            // sees state 1.
            this.state = 1;
            ResultChecks.throwOnFailure(result);
            SuspendFunction2 block = this.block;
            // Checks the block against arity 2 before invoking it with the receiver and this
            // continuation.
            Registry.checkFunctionArity(2, block);
            return ((SuspendFunction2) block).invoke(this.receiver, this);
        }
    }
}
