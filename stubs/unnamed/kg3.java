/*
 * Stand-in for kg3, an R8-merged library class: DependencyProvider's last case makes one with kind 0;
 * MiscUtils.sniffContainer returns its two instances as media3's IncorrectFragmentationSniffFailure
 * (g for a fragmented file, h for an unfragmented one).
 */
package unnamed;

public final class kg3 implements l34 {
    public static final kg3 g = new kg3(1);
    public static final kg3 h = new kg3(0);
    public final int kind;

    public kg3(int kind) {
        this.kind = kind;
    }
}
