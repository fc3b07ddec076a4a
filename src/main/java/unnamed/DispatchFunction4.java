/*
 * Function object that, when invoked, calls one static method of yads.tq3 with a stored target and
 * returns that method's result. The index given at construction fixes the method for the object's
 * lifetime; both fields are final, and each invoke call forwards again with nothing cached here.
 */
package unnamed;

public final class DispatchFunction4 implements il1 {
    /**
     * Selects the branch in invoke: 0 to 28 map to specific methods, and any other value, negative
     * ones included, falls to the default.
     */
    public final int index;

    public final yads.tq3 target;

    public DispatchFunction4(yads.tq3 target, int i) {
        this.index = i;

        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Method names do not follow index order: index 1 calls x, 6 calls p1, 13 calls y, 17
        // calls u0, 25 calls z and 28 calls v0, so check this table before changing an index.
        switch (this.index) {
            case 0:
                return yads.tq3.F3(this.target);

            case 1:
                return yads.tq3.x(this.target);

            case 2:
                return yads.tq3.G3(this.target);

            case 3:
                return yads.tq3.H3(this.target);

            case 4:
                return yads.tq3.I3(this.target);

            case 5:
                return yads.tq3.J3(this.target);

            case 6:
                return yads.tq3.p1(this.target);

            case 7:
                return yads.tq3.K3(this.target);

            case 8:
                return yads.tq3.L3(this.target);

            case 9:
                return yads.tq3.M3(this.target);

            case 10:
                return yads.tq3.N3(this.target);

            case 11:
                return yads.tq3.O3(this.target);

            case 12:
                return yads.tq3.P3(this.target);

            case 13:
                return yads.tq3.y(this.target);

            case 14:
                return yads.tq3.Q3(this.target);

            case 15:
                return yads.tq3.R3(this.target);

            case 16:
                return yads.tq3.S3(this.target);

            case 17:
                return yads.tq3.u0(this.target);

            case 18:
                return yads.tq3.T3(this.target);

            case 19:
                return yads.tq3.U3(this.target);

            case 20:
                return yads.tq3.V3(this.target);

            case 21:
                return yads.tq3.W3(this.target);

            case 22:
                return yads.tq3.X3(this.target);

            case 23:
                return yads.tq3.Y3(this.target);

            case 24:
                return yads.tq3.Z3(this.target);

            case 25:
                return yads.tq3.z(this.target);

            case 26:
                return yads.tq3.a4(this.target);

            case 27:
                return yads.tq3.b4(this.target);

            case 28:
                return yads.tq3.v0(this.target);

            // Reached for index 29 and for every value outside 0 to 28.
            default:
                return yads.tq3.c4(this.target);
        }
    }
}
