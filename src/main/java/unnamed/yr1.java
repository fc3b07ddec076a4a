/*
 * cn1 subclass for zr2. clone returns c_4(), and the default instance is the inherited field b.
 */
package unnamed;

public final class yr1 extends cn1 implements zr2 {
    @Override
    public final Object clone() {
        return c_4();
    }

    @Override
    public final mn1 getDefaultInstanceForType() {
        return b;
    }

    public yr1(mn1 mn) {
        super(mn);
    }
}
