package unnamed;

/**
 * A migration from startVersion to endVersion. Subclasses must override at least one of the two
 * migrate methods.
 */
public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public void migrateWithDatabase(SqlDatabase frameworkSQLiteDatabase) {
        frameworkSQLiteDatabase.getClass();
        throw new NotImplementedException(
                "Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }

    public void migrateWithDriver(SqlConnection sQLiteDriver) {
        sQLiteDriver.getClass();
        // Only a connection wrapping a database falls back to migrateWithDatabase. Any other
        // connection needs this method overridden.
        if (!(sQLiteDriver instanceof SupportDatabaseConnection)) {
            throw new NotImplementedException(
                    "Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
        }

        migrateWithDatabase(((SupportDatabaseConnection) sQLiteDriver).database);
    }

}
