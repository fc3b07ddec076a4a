/*
 * Stand-in for WorkManager's generated SystemIdDao_Impl (work-runtime keeps its insert adapter private): the
 * insert adapter of the SystemIdInfo table that SwitchCallback runs on a connection.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;

public final class SystemIdDao {
    public final EntityInsertAdapter<SystemIdInfo> insertAdapter = new EntityInsertAdapter<SystemIdInfo>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, SystemIdInfo entity) {
            statement.bindText(1, entity.workSpecId);
            statement.bindLong(2, entity.getGeneration());
            statement.bindLong(3, entity.systemId);
        }
    };
}
