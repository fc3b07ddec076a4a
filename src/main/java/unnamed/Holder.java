/*
 * Holds a single IndexedAction built with argument 3 when the class is initialized.
 */
package unnamed;

public abstract class Holder {

    public static final IndexedAction instance;

    static {
        IndexedAction action = new IndexedAction(3);
        instance = action;
    }
}
