/*
 * Written for the build: the outcomes of SyncPushRoutes.run, as it builds them.
 */
package unnamed

sealed class PushResult

object NotLoggedIn : PushResult()

object SessionExpired : PushResult()

data class PushSuccess(val uploaded: Int) : PushResult()

data class PushFailure(val message: String) : PushResult()
