/*
 * Wraps a prepared database statement: parameters are bound by index, rows are advanced with step
 * and read by column index, and reset or clearBindings let the statement be reused; it can be
 * closed with try-with-resources.
 */
package unnamed;

public interface DbStatement extends AutoCloseable {
    String getString(int index);

    boolean step();

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    byte[] getBlob(int index);

    int getColumnCount();

    String getColumnName(int index);

    double getDouble(int index);

    long getLong(int index);

    void bindNull(int index);

    boolean isNull(int index);

    void reset();

    void clearBindings();

    void bindText(int index, String value);

    /**
     * Reads column 0 of the current row and treats any nonzero long as true, so it suits
     * single-value queries after step().
     */
    default boolean getBoolean() {
        return getLong(0) != 0;
    }
}
