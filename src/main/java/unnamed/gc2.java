/*
 * Holds a lifecycle state and passes each event on to b.
 */
package unnamed;

public final class gc2 {

    public LifecycleState a;
    public cc2 b;

    public final void a(LifecycleSource source, LifecycleEvent event) {
        LifecycleState targetState = event.getTargetState();
        LifecycleState current = this.a;

        // While b handles the event, the stored state is the lower of current and target by
        // compareTo; afterwards it becomes the target. Example: when the target is higher than the
        // current state, b still sees the current state.
        LifecycleState newState = targetState.compareTo(current) < 0 ? targetState : current;
        this.a = newState;

        b.b(source, event);
        this.a = targetState;
    }
}
