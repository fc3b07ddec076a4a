/*
 * Cursor factory that, each time SQLite builds a cursor, first binds the compiled query to the
 * holder's query object and then returns an ordinary SQLiteCursor over it.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class QueryLoggingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final QueryHolder holder;

    public QueryLoggingCursorFactory(QueryHolder holder) {
        this.holder = holder;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // requireNonNull makes a null query fail here, before any cursor is created.
        this.holder.query.bindTo(new ProgramBinding(Objects.requireNonNull(query), 0));
        return new SQLiteCursor(driver, editTable, query);
    }
}
