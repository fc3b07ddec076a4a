package com.ralvedor.drive

/**
 * Written for the build (defined nowhere in the tree), from its callers DriveActivity, SyncDatabase and
 * DriveServiceHelper: one database file that the Drive backup carries. name is its file name on Drive and
 * in the databases folder, path its local file; tempName/tempPath the copy a restore downloads into
 * (TempAppDatabase...); id the Drive file id, filled in by a query.
 */
data class DBFiles(
    val name: String,
    val tempName: String,
    val mimeType: String,
    val path: String,
    val tempPath: String,
    var id: String? = null,
)
