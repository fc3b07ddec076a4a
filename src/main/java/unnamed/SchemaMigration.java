/*
 * Base for a migration between two schema versions, with two entry points. migrateWithDriver
 * unwraps a SupportSQLiteConnection to its database and passes it to migrateWithDatabase, which
 * throws NotImplementedError unless it is overridden. Any other connection type also throws, so a
 * subclass must override the method that matches how it is called.
 */
package unnamed;

import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.NotImplementedError;

public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public void migrateWithDatabase(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        frameworkSQLiteDatabase.getClass();
        throw new NotImplementedError(
                "Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }

    public void migrateWithDriver(SQLiteConnection sQLiteDriver) {
        sQLiteDriver.getClass();
        if (!(sQLiteDriver instanceof SupportSQLiteConnection)) {
            throw new NotImplementedError(
                    "Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
        }

        migrateWithDatabase(((SupportSQLiteConnection) sQLiteDriver).getDb());
    }

}
