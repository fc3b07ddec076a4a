/*
 * Stand-in for DataStore's MutablePreferences (DataStore is not on the class path): the entries by key,
 * a read-only snapshot, writes by key, and the frozen state that refuses changes. The merged AppUtils
 * names it DataHolder (its constructors, ensureMutable and set); RouteQueryMapper names it PreferenceStore.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreferenceStore {
    public final Map entries = new LinkedHashMap();
    public boolean frozen;

    public PreferenceStore(boolean frozen) {
        this.frozen = frozen;
    }

    public PreferenceStore(Map<PreferenceKey<?>, Object> entries, boolean frozen) {
        this.entries.putAll(entries);
        this.frozen = frozen;
    }

    public Map<PreferenceKey<?>, Object> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<PreferenceKey<?>, Object>(entries));
    }

    public void checkMutable() {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public void ensureMutable() {
        checkMutable();
    }

    public void put(PreferenceKey key, Object value) {
        checkMutable();
        entries.put(key, value);
    }

    public <T> void set(PreferenceKey<T> key, T value) {
        put(key, value);
    }
}
