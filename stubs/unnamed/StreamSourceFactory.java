/*
 * Stand-in for Media3's DataSource.Factory.
 */
package unnamed;

public interface StreamSourceFactory {
    MediaStreamSource createDataSource();
}
