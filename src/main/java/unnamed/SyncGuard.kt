/*
 * Written for the build: the type of RouteImportFailureHandler.guard, which nothing reads.
 */
package unnamed

class SyncGuard
