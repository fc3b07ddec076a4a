package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TaskRegistry {

    public static final ConcurrentHashMap activeTasks = new ConcurrentHashMap<>();

    /**
     * Removes the entry registered under the task's key and flags it if one was found,
     * then calls lt() on the task.
     *
     * @param task the task to unregister.
     */
    public static synchronized void unregister(wg5 task) {
        // Remove it from the map
        eo5 removed = (eo5) activeTasks.remove(task.wie());

        // The flag is set only when an entry was removed. lt() is called either way.
        if (removed != null) {
            removed.c = true;
        }
        task.lt();
        task.wie();
    }
}
