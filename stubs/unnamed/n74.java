/*
 * Stand-in for kotlinx.serialization's StructureKind (R8 name n74): g is CLASS.
 */
package unnamed;

public final class n74 {
    public static final q65 g = new q65("CLASS");

    private n74() {
    }
}
