/*
 * Continuation for a suspended owner.emit call. invokeSuspend stores the resumed result, sets the
 * top bit of label, and calls emit again with a null value and this object.
 */
package unnamed;

public final class EmitContinuation2 extends qd0 {

    public final ExceptionForwardingCollector owner;
    public Object result;
    public int label;

    public EmitContinuation2(ExceptionForwardingCollector owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
