/*
 * Stand-in for Media3's DataSource (TypedHolder names it StreamSource, the name OkHttp's stream
 * source bears in src/main/java/unnamed/StreamSource.java): a source a player reads from.
 */
package unnamed;

public interface MediaStreamSource {
    StreamConfig config();
}
