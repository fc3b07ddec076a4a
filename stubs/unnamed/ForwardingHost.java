/*
 * Stand-in for a library host that hands int values on to its target once prepared; prepare counts
 * the values handed on.
 */
package unnamed;

public class ForwardingHost {
    public IntTarget target;
    public int prepared;

    public void prepare() {
        prepared++;
    }
}
