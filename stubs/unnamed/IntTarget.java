/*
 * Stand-in for a library consumer of int values.
 */
package unnamed;

public interface IntTarget {
    void accept(int value);
}
