/*
 * Suspension frame for ConstraintTrackingWorker.e: the job and result fields keep state across
 * suspension, and resuming re-enters e with this same frame.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkerContinuation extends ContinuationImpl {

    public final ConstraintTrackingWorker worker;
    public JobHandle job;
    public Object result;
    public int resultFlags;

    public WorkerContinuation(ConstraintTrackingWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        result = arg;
        // Sets the sign bit of resultFlags, marking the frame as resumed before e runs again.
        resultFlags = resultFlags | Integer.MIN_VALUE;
        return worker.e(this);
    }
}
