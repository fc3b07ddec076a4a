/*
 * Names the four corners in clockwise order from top left, each carrying its index 0 to 3 in
 * value.
 */
package unnamed;

public enum Corner {
    TOP_LEFT(0),
    TOP_RIGHT(1),
    BOTTOM_RIGHT(2),
    BOTTOM_LEFT(3);

    public final int value;

    Corner(int value) {
        this.value = value;
    }
}
