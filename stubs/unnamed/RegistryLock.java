/*
 * Stand-in for a library object that R8 merged into the app under this invented name and that the
 * first commit lacks: SdkUtils keeps one in a static field, made with a case id, and nothing reads
 * it. It holds the case id only.
 */
package unnamed;

public final class RegistryLock {
    public final int kind;

    public RegistryLock(int kind) {
        this.kind = kind;
    }
}
