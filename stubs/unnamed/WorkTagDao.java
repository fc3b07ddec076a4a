/*
 * Stand-in for WorkManager's generated WorkTagDao_Impl (work-runtime keeps its insert adapter private): the
 * insert adapter of the WorkTag table that SwitchCallback runs on a connection.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkTag;

public final class WorkTagDao {
    public final EntityInsertAdapter<WorkTag> insertAdapter = new EntityInsertAdapter<WorkTag>() {
        @Override
        protected String createQuery() {
            return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, WorkTag entity) {
            statement.bindText(1, entity.getTag());
            statement.bindText(2, entity.getWorkSpecId());
        }
    };
}
