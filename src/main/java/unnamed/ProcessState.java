/*
 * Mutable pair of an enabled flag and an integer level.
 */
package unnamed;

public final class ProcessState {
   public boolean enabled;
   public int level;
}
