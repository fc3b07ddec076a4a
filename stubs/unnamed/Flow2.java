/*
 * Stand-in for a preferences snapshot (androidx DataStore's Preferences, R8-merged under this
 * invented name; DataStore is not in the build): asMap gives its entries by key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class Flow2 {
    private final Map<Identifier, Object> entries = new LinkedHashMap<>();

    public Map<Identifier, Object> asMap() {
        return entries;
    }
}
