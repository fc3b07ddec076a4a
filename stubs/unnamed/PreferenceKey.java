/*
 * Stand-in for a DataStore Preferences key (androidx.datastore.preferences.core.Preferences.Key; DataStore
 * is not on the class path): a named key, equal by name; T is the type of its value.
 */
package unnamed;

public final class PreferenceKey<T> {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PreferenceKey && ((PreferenceKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
