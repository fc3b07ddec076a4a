/*
 * Written for the build: what SaveRouteDialogFragment hands the trimmed route name to when Save is
 * tapped. The first commit lacks the type.
 */
package unnamed

fun interface SaveRouteListener {
    fun onSave(name: String)
}
