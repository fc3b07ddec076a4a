/*
 * Pairs a key with an index; DEFAULT is an IndexedFactory created with 18 once at class
 * initialization.
 */
package unnamed;

public final class Setting {
    public static final IndexedFactory DEFAULT;
    public final SettingKey key;
    public final int index;

    static {
        IndexedFactory factory = new IndexedFactory(18);
        DEFAULT = factory;
    }

    public Setting(SettingKey key2, int index2) {
        this.key = key2;
        this.index = index2;
    }
}
