/*
 * Stand-in for the cache-backed kind of the media library's MediaSource (R8-merged, invented name;
 * the first commit lacks it), which SuspendTaskLambda case 0 tests for.
 */
package unnamed;

public class CacheSource extends MediaSource {
}
