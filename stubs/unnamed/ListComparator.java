/*
 * Stand-in for the library comparator TypedHolder sorts a list with.
 */
package unnamed;

import java.util.Comparator;

public interface ListComparator extends Comparator {
}
