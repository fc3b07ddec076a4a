/*
 * Written for the build: the type of RouteImportFailureHandler.guard and LocationRouteSyncManager.syncState, which
 * nothing reads.
 */
package unnamed

class SyncGuard
