/*
 * Adapts a yads.ne target to the yads.tt3 callback. invoke casts its argument to yads.pe and
 * forwards it, with the stored flag and index, to one of three static yads.cj0 routines chosen by
 * mode.
 */
package unnamed;

public final class CallbackDispatcher implements yads.tt3 {
    public final int mode;
    public final boolean flag;
    public final int index;
    public final yads.ne target;

    public CallbackDispatcher(yads.ne target, boolean flag, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.index = index;
    }

    /**
     * This three-argument form always fixes mode at 2, which invoke handles in its default branch.
     */
    public CallbackDispatcher(int index, yads.ne target, boolean flag) {
        this.mode = 2;
        this.target = target;
        this.index = index;
        this.flag = flag;
    }

    @Override // yads.tt3
    public final void invoke(Object obj) {
        switch (mode) {
            case 0:
                int i = this.index;
                yads.pe value = (yads.pe) obj;
                yads.cj0.b(this.target, this.flag, i, value);
                break;
            case 1:
                int i2 = this.index;
                yads.pe value2 = (yads.pe) obj;
                yads.cj0.a(this.target, this.flag, i2, value2);
                break;
            // Any mode other than 0 or 1, including 2, lands here; the index and flag go in the
            // reverse order of the other two calls.
            default:
                boolean z = this.flag;
                yads.pe value3 = (yads.pe) obj;
                yads.cj0.a(this.target, this.index, z, value3);
                break;
        }
    }
}
