/*
 * Entry container backed by a LinkedHashMap, so iteration follows insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EntryMap extends EntryContainer {
    public final LinkedHashMap entries = new LinkedHashMap();
}
