/*
 * Two-value mode flag that tells adding a new item apart from editing an existing one.
 */
package unnamed;

public enum EditMode {
    ADD,
    EDIT;

    EditMode() {
    }
}
