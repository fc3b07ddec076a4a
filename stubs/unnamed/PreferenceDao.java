/*
 * Stand-in for WorkManager's generated PreferenceDao_Impl (work-runtime keeps its insert adapter private): the
 * insert adapter of the Preference table that SwitchCallback runs on a connection.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.Preference;

public final class PreferenceDao {
    public final EntityInsertAdapter<Preference> insertAdapter = new EntityInsertAdapter<Preference>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Preference entity) {
            statement.bindText(1, entity.getKey());
            if (entity.getValue() == null) statement.bindNull(2);
            else statement.bindLong(2, entity.getValue());
        }
    };
}
