/*
 * Written for the build: the locks the sync code shares. syncMutex lets one pull sync run at a
 * time (RoutePullSyncRunner), gpxUploadMutex one GPX upload pass (PendingGpxUploader).
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

object RoutePushSync {
    @JvmField
    val syncMutex = Mutex()

    @JvmField
    val gpxUploadMutex = Mutex()
}
