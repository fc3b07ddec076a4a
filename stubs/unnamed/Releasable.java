/*
 * Stand-in for a library resource released after a task runs.
 */
package unnamed;

public interface Releasable {
    void release();
}
