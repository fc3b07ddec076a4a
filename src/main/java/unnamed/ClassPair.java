/*
 * Holder with no behaviour that groups two Class objects with a ClassRegistry in public final
 * fields.
 */
package unnamed;

public final class ClassPair {
    public final ClassRegistry registry;
    public final Class firstClass;
    public final Class secondClass;

    public ClassPair(Class firstClass, Class secondClass, ClassRegistry registry) {
        this.registry = registry;
        this.firstClass = firstClass;
        this.secondClass = secondClass;
    }
}
