/*
 * Written for the build: the outcomes of PendingGpxUploader.uploadPendingGpxFiles, as it builds
 * them.
 */
package unnamed

sealed class GpxUploadResult

object GpxUploadNotLoggedIn : GpxUploadResult()

object GpxUploadSessionExpired : GpxUploadResult()

data class GpxUploadDone(val uploaded: Int) : GpxUploadResult()

data class GpxUploadFailed(val message: String) : GpxUploadResult()
