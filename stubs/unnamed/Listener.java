/*
 * Stand-in for a Notifier's listener of added entries.
 */
package unnamed;

public interface Listener {
    void onEntryAdded(Entry entry, boolean replaced);
}
