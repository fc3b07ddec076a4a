/*
 * Stand-in for WorkManager's generated WorkNameDao_Impl (work-runtime keeps its insert adapter private): the
 * insert adapter of the WorkName table that SwitchCallback runs on a connection.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkName;

public final class WorkNameDao {
    public final EntityInsertAdapter<WorkName> insertAdapter = new EntityInsertAdapter<WorkName>() {
        @Override
        protected String createQuery() {
            return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, WorkName entity) {
            statement.bindText(1, entity.getName());
            statement.bindText(2, entity.getWorkSpecId());
        }
    };
}
