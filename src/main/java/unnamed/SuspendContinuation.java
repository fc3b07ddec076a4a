/*
 * Continuation for one suspending call of SuspendingOperation.execute. It stores the value it is
 * resumed with and re-enters execute with itself.
 */
package unnamed;

public final class SuspendContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final SuspendingOperation owner;

    public SuspendContinuation(SuspendingOperation operation, Continuation3 call) {
        super(call);
        owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its other bits. execute receives this object
        // and reads result and label from it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
