/*
 * Stand-in for DataStore's MutablePreferences (DataStore is not on the class path): the entries by key,
 * a read-only snapshot, writes by key, and the frozen state that refuses changes.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreferenceStore {
    public final Map entries = new LinkedHashMap();
    public boolean frozen;

    public Map asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap(entries));
    }

    public void checkMutable() {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public void put(PreferenceKey key, Object value) {
        checkMutable();
        entries.put(key, value);
    }
}
