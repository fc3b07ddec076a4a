/*
 * Stand-in for a library notifier: its lock and its listeners.
 */
package unnamed;

import java.util.ArrayList;

public final class Notifier {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
}
