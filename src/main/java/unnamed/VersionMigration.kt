package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * The schema migrations R8 merged into one class, by kind. Kind 16 takes TempLocationDatabase from 1 to 2;
 * its statements are not in the tree, so it fails as Room does when a migration is missing.
 */
class VersionMigration(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        throw IllegalStateException("Migration kind $kind ($startVersion to $endVersion): its SQL is not in the tree")
    }
}
