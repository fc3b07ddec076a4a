/*
 * Deferred call into yads.n32: invoke runs n32.a on the stored source when kind is 0, and n32.b
 * for any other kind.
 */
package unnamed;

public final class DelegatingSupplier implements il1 {
    public final int kind;
    public final yads.n32 source;

    public DelegatingSupplier(yads.n32 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return yads.n32.a(this.source);
            default:
                return yads.n32.b(this.source);
        }
    }
}
