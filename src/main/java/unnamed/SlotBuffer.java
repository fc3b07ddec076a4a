/*
 * Pairs a values array with a same-length ThreadContextElement array for one context; count starts
 * at zero.
 */
package unnamed;

public final class SlotBuffer {

    public final CoroutineContext scope;
    public final Object[] values;
    public final ThreadContextElement[] handles;
    public int count;

    public SlotBuffer(int size, CoroutineContext scope) {
        this.scope = scope;
        this.values = new Object[size];
        this.handles = new ThreadContextElement[size];
    }
}
