/*
 * Written for the build: the outcome of the database zip export that the merged
 * BackupTaskContinuation (variant 0) returns and the tree lacks: the zip's path and name, the message,
 * whether it worked, and the counts of active routes, GPX files included and GPX files missing.
 */
package unnamed

class ExportResult(
    val path: String? = null,
    val fileName: String? = null,
    val message: String,
    val success: Boolean = false,
    val routeCount: Int = 0,
    val exportedCount: Int = 0,
    val missingCount: Int = 0,
)
