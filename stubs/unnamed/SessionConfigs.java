/*
 * Stand-in for the Firebase Sessions settings cache's empty value (the merged CryptoAndStorageHelper,
 * out of the build, holds it): what a corrupt session-configs DataStore reads as (RouteQueryMapper 10).
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SessionConfigs {
    public static final Map<String, Object> EMPTY_CONFIGS = Collections.emptyMap();

    private SessionConfigs() {
    }
}
