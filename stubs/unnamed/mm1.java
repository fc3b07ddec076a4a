/*
 * Stand-in for Media3's UnsupportedBrandsSniffFailure (R8 name mm1).
 */
package unnamed;

public final class mm1 implements l34 {
    public final int majorBrand;

    public mm1(int majorBrand) {
        this.majorBrand = majorBrand;
    }
}
