/*
 * Written for the build: the kinds of user RouteImportFailureHandler.detectUserCase tells apart.
 */
package unnamed

enum class UserCase { NEW_USER, LEGACY_LOCAL, LEGACY_LOGGED_IN }
