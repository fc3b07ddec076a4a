/*
 * Written for the build: the outcomes of RoutePullSyncRunner.run, as it builds them.
 */
package unnamed

sealed class SyncResult {
    object Skipped : SyncResult()

    object SessionExpired : SyncResult()

    data class Error(val message: String) : SyncResult()

    data class Success(val upserted: Int, val startSyncTime: String?, val gpxDownloaded: Int) : SyncResult()
}
