/*
 * Stand-in for the key of a preferences store (androidx DataStore's Preferences.Key, R8-merged under
 * this invented name; DataStore is not in the build): the key's name.
 */
package unnamed;

public final class Identifier {
    public final String name;

    public Identifier(String name) {
        this.name = name;
    }
}
