/*
 * Stand-in for kg3, an R8-merged library class whose library could not be told (no registry serves
 * it under this name). DependencyProvider's last case makes one with kind 0; this holds that kind.
 */
package unnamed;

public final class kg3 {
    public final int kind;

    public kg3(int kind) {
        this.kind = kind;
    }
}
