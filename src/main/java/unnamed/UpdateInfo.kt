/*
 * Written for the build: the data-binding variable of dialog_update_app that UpdateAppDialog sets
 * when given one. Nothing in the first commit gives it one or reads a member of it.
 */
package unnamed

class UpdateInfo
