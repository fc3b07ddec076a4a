/*
 * Stand-in for the R8-merged runnable (name yy) that WorkManager's WorkLauncherImpl (the merged
 * ServiceCallbackHandler, kind 18) runs on its task thread: kind 20 starts the work of a token in
 * the launcher's Processor, with the runtime extras (ServiceCallbackHandler kind 19: the content
 * URIs and authorities lists) when there are any.
 */
package unnamed;

import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;

import java.util.List;

public final class yy implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int kind;

    public yy(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 20) return;
        WorkerParameters.RuntimeExtras extras = null;
        if (c != null) {
            ServiceCallbackHandler given = (ServiceCallbackHandler) c;
            extras = new WorkerParameters.RuntimeExtras();
            extras.triggeredContentUris = (List) given.target;
            extras.triggeredContentAuthorities = (List) given.holder;
        }
        ((Processor) ((ServiceCallbackHandler) a).target).startWork((StartStopToken) b, extras);
    }
}
