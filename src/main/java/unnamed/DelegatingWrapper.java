/*
 * Base class that forwards scheduling, dispatching, flushing, attaching and configuration calls to
 * the object a subclass returns from getDelegate. getDelegate is called afresh on every forwarded
 * call and nothing is cached, so each call goes to whatever the subclass returns at that moment.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class DelegatingWrapper extends BaseDelegate {
    public abstract BaseDelegate getDelegate();

    @Override
    public final ScheduledExecutorService getScheduler() {
        return getDelegate().getScheduler();
    }

    @Override
    public final SerialExecutor getDispatcher() {
        return getDelegate().getDispatcher();
    }

    @Override
    public final void flush() {
        getDelegate().flush();
    }

    /**
     * Unlike the final forwards, dispatch and attach may be overridden by subclasses.
     */
    @Override
    public void dispatch(Event2 event, Listener dispatchable) {
        getDelegate().dispatch(event, dispatchable);
    }

    @Override
    public final String toString() {
        // The string names this object via ObjectHelpers and lists the delegate under the label
        // "delegate".
        DescriptionBuilder helper = ObjectHelpers.toStringHelper(this);
        helper.add(getDelegate(), "delegate");
        return helper.toString();
    }

    @Override
    public AppUtils2 attach(Input input) {
        return getDelegate().attach(input);
    }

    @Override
    public final Config getConfig() {
        return getDelegate().getConfig();
    }
}
