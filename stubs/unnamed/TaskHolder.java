/*
 * Stand-in for a library holder of the handler that submits its tasks.
 */
package unnamed;

public final class TaskHolder {
    public final Object handler;

    public TaskHolder(Object handler) {
        this.handler = handler;
    }
}
