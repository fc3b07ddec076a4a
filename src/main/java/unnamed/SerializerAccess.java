/*
 * Returns the shared GeneratedSerializer.INSTANCE on every call and holds no state of its own.
 */
package unnamed;

public final class SerializerAccess {
    public final Serializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
