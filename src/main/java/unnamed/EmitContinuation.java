/*
 * Holds the suspended state of a TransformingCollector.emit call: its label, value, downstream
 * collector and index. On resume it stores the result, sets the top bit of label and calls emit
 * again with a null value and this frame.
 */
package unnamed;

public final class EmitContinuation extends ContinuationFrame {
    public final TransformingCollector collector;
    public Object result;
    public int label;
    public Object value;
    public FlowCollector downstream;
    public int index;

    public EmitContinuation(TransformingCollector collector, SuspendContinuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.collector.emit((Object) null, this);
    }
}
