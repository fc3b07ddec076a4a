/*
 * Stand-in for the R8-named owner that MiscUtils.observeWith observes for (md): whether it is active.
 */
package unnamed;

public class md {
    public boolean active = true;
}
