/*
 * Written for the build: the failure SyncApiRepository reports for an HTTP 401 (an expired or
 * missing login), which the sync code answers by clearing the session.
 */
package unnamed

class UnauthorizedException : Exception("Unauthorized")
