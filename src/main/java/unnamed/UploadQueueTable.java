/*
 * Abstract base for a queue of payloads waiting to upload; subclasses supply the table name,
 * insert, query and per-item accessors.
 */
package unnamed;

import java.util.ArrayList;

public abstract class UploadQueueTable {
    public abstract String getTableName();
    public abstract QueueItem insertItem(String dataId, byte[] data, int priority, int retryCount);

    public abstract void queryItems(ArrayList items, ItemsListener listener);

    public final String getCreateTableSql() {
        // IF NOT EXISTS makes repeated creation harmless, and UNIQUE on data_id allows at most one
        // row per data id.
        return "CREATE TABLE IF NOT EXISTS " + this.getTableName() + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data_id TEXT UNIQUE, data BLOB, priority INTEGER DEFAULT 0, upload_retry_count INTEGER DEFAULT 0, create_time INTEGER);";
    }

    public abstract int getCount();

    public abstract QueueStore getDataStore();

    public abstract long getRowId();

    public abstract long getLastUpdateTime();

    public abstract long getCreateTime();

    public abstract int getPriority();

    public abstract int getRetryCount();

    public abstract boolean isUploaded();
}
