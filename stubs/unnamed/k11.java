/*
 * Stand-in for Media3's NoDeclaredBrandSniffFailure (R8 name k11): h is its instance.
 */
package unnamed;

public final class k11 implements l34 {
    public static final k11 h = new k11();

    private k11() {
    }
}
