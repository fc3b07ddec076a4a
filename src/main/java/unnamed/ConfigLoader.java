/*
 * Written for the build: the remote app settings request as RecordRouteCallback makes it once the
 * ads are initialized (ConfigLoader.api.getConfiguration(...).enqueue(new ConfigCallback(10)), at
 * most once while requested stays set). The first commit lacks it.
 */
package unnamed;

import com.ralvedor.helpers.APIInterface;

public final class ConfigLoader {
    private ConfigLoader() {
    }

    /** Set when the request is sent; cleared again when it fails, so a later call retries. */
    public static volatile boolean requested;

    public static final APIInterface api = (APIInterface) new DependencyProvider(17).invoke();
}
