/*
 * Immutable holder for one config entry; the constructor's int argument is not stored.
 */
package unnamed;

public final class ConfigWrapper {
    public final ConfigEntry config;

    public ConfigWrapper(ConfigEntry config, int unused) {
        this.config = config;
    }
}
