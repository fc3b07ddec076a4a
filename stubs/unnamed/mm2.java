/*
 * Stand-in for the R8-named owner of a weight that MiscUtils' abstract readWeight/writeWeight read and
 * write (mm2): the weight itself.
 */
package unnamed;

public class mm2 {
    public float weight;
}
