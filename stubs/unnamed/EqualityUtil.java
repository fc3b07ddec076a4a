/*
 * Stand-in for DataStore's "migrate all keys" sentinel (R8-merged under this invented name): a set
 * compared by identity, meaning every key.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EqualityUtil {
    public static final Set<String> MATCH_ALL = new LinkedHashSet<>();

    private EqualityUtil() {
    }
}
