/*
 * Stand-in for the Firebase Sessions settings cache's empty value, which RouteQueryMapper 10 read while
 * the merged CryptoAndStorageHelper was out of the build; it now reads the helper's EMPTY_SESSION_CONFIG.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SessionConfigs {
    public static final Map<String, Object> EMPTY_CONFIGS = Collections.emptyMap();

    private SessionConfigs() {
    }
}
