/*
 * Stand-in for Media3's AtomSizeTooSmallSniffFailure (R8 name cr1): the box type whose size was too small.
 */
package unnamed;

public final class cr1 implements l34 {
    public final int atomType;

    public cr1(int atomType) {
        this.atomType = atomType;
    }
}
