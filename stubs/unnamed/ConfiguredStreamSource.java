/*
 * Stand-in for the Media3 DataSource a StreamSourceFactory makes from its settings.
 */
package unnamed;

public final class ConfiguredStreamSource implements MediaStreamSource {
    public final StreamConfig config;

    public ConfiguredStreamSource(StreamConfig config) {
        this.config = config;
    }

    @Override
    public StreamConfig config() {
        return config;
    }
}
