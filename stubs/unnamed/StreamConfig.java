/*
 * Stand-in for a Media3 data-source factory's settings (TypedHolder 17 makes StreamConfig(27)): the
 * kind of source the factory makes.
 */
package unnamed;

public final class StreamConfig {
    public final int kind;

    public StreamConfig(int kind) {
        this.kind = kind;
    }
}
