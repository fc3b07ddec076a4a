/*
 * Wraps any one of thirty static yads.tq3 calls as an Invokable, so a single class can stand for
 * each of them. The kind fixed at construction selects which call invoke makes, and that call's
 * return value is handed back unchanged.
 */
package unnamed;

public final class IndexedInvoker implements Invokable {
    /**
     * Selects the call made by invoke. Values 0 to 28 each map to their own method, and every
     * other value, negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Passed as the only argument to whichever static method kind selects; it is not read anywhere
     * else.
     */
    public final yads.tq3 target;

    public IndexedInvoker(yads.tq3 tq3, int i) {
        this.kind = i;
        this.target = tq3;
    }

    @Override // unnamed.Invokable
    public final Object invoke() {
        int i = this.kind;
        yads.tq3 tq3 = this.target;
        switch (i) {
            case 0:
                return yads.tq3.G8(tq3);
            case 1:
                return yads.tq3.K8(tq3);
            case 2:
                return yads.tq3.L8(tq3);
            case 3:
                return yads.tq3.M8(tq3);
            case 4:
                return yads.tq3.N8(tq3);
            case 5:
                return yads.tq3.O8(tq3);
            case 6:
                return yads.tq3.I1(tq3);
            case 7:
                return yads.tq3.P8(tq3);
            case 8:
                return yads.tq3.H8(tq3);
            case 9:
                return yads.tq3.W(tq3);
            case 10:
                return yads.tq3.I8(tq3);
            case 11:
                return yads.tq3.J8(tq3);
            case 12:
                return yads.tq3.s8(tq3);
            case 13:
                return yads.tq3.t8(tq3);
            case 14:
                return yads.tq3.u8(tq3);
            case 15:
                return yads.tq3.B8(tq3);
            case 16:
                return yads.tq3.C8(tq3);
            case 17:
                return yads.tq3.J1(tq3);
            case 18:
                return yads.tq3.D8(tq3);
            case 19:
                return yads.tq3.p8(tq3);
            case 20:
                return yads.tq3.q8(tq3);
            case 21:
                return yads.tq3.X(tq3);
            case 22:
                return yads.tq3.e(tq3);
            case 23:
                return yads.tq3.r8(tq3);
            case 24:
                return yads.tq3.m8(tq3);
            case 25:
                return yads.tq3.n8(tq3);
            case 26:
                return yads.tq3.o8(tq3);
            case 27:
                return yads.tq3.g8(tq3);
            case 28:
                return yads.tq3.n(tq3);
            // Reached by any kind outside 0 to 28, so a mistaken kind calls h8 rather than
            // failing.
            default:
                return yads.tq3.h8(tq3);
        }
    }
}
