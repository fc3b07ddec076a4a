package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Static helpers that R8 gathered from several libraries into one class. Here: Room's DBUtil.
 */
public final class DatabaseExecutor {
    private DatabaseExecutor() {
    }

    /** Room's DBUtil.performBlocking: block on a reader or writer connection, in a transaction or not. */
    public static <R> R run(RoomDatabase db, boolean isReadOnly, boolean inTransaction,
                            Function1<? super SQLiteConnection, ? extends R> block) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
    }
}
