/*
 * Stand-in for WorkManager's generated WorkProgressDao_Impl (work-runtime keeps its insert adapter private): the
 * insert adapter of the WorkProgress table that SwitchCallback runs on a connection.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;

public final class WorkProgressDao {
    public final EntityInsertAdapter<WorkProgress> insertAdapter = new EntityInsertAdapter<WorkProgress>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, WorkProgress entity) {
            statement.bindText(1, entity.getWorkSpecId());
            statement.bindBlob(2, Data.toByteArrayInternalV1(entity.getProgress()));
        }
    };
}
