package unnamed

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

/**
 * androidx.room.RoomDatabase as the generated databases here (AppDatabase_Impl, TempDatabase_Impl,
 * TempLocationDatabase_Impl) see it: R8 renamed the hooks they override to d, e, f, j and k. Room calls
 * its own names, which hand on to those.
 */
abstract class DatabaseHost : RoomDatabase() {
    abstract fun d(map: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration>
    abstract fun e(): TableTracker
    abstract fun f(): RoomOpenDelegate
    abstract fun j(): Set<KClass<out AutoMigrationSpec>>
    abstract fun k(): LinkedHashMap<KClass<*>, List<KClass<*>>>

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>) =
        d(autoMigrationSpecs)
    override fun createInvalidationTracker() = e()
    override fun createOpenDelegate() = f()
    override fun getRequiredAutoMigrationSpecClasses() = j()
    override fun getRequiredTypeConverterClasses() = k()

    /** Empties every table the tracker of this database watches. */
    override fun clearAllTables() = performClear(false, *tracker.tables)

    val tracker: TableTracker get() = invalidationTracker as TableTracker

    /** For the open delegate, which is no subclass: Room's protected hook, run when a connection opens. */
    fun initTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)
}
