/*
 * Stand-in for the library task SwitchRunnable 27 submits with a priority: something to run.
 */
package unnamed;

public interface Task extends Runnable {
}
