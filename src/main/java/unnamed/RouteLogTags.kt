/*
 * Written for the build: the holder the first commit names RouteLogTags (its TAG), and names as an
 * AppUtils instance (AppUtils.routeFileManager in RouteMigrationCoroutine, DatabaseFiles.routeFiles
 * in RouteBackupReader, RouteLogTags.appUtils in CaseSuspendLambda). AppUtils is a merged class (its
 * other kinds are DataStore, Firebase and crypto internals); appUtils is the AppUtils instance the
 * callers reach its copyFile and downloadMissingRoutes through (its kind picks only among library
 * cases, which neither function reads).
 */
package unnamed


object RouteLogTags {
    const val TAG = "RouteFiles"

    @JvmField
    val appUtils = AppUtils(0)
}
