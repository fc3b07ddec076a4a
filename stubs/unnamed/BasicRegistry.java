/*
 * Stand-in for protobuf's built-in MessageInfoFactory (TypedHolder's fallback when DataStore's
 * DescriptorMessageInfoFactory is absent): it supports no message class.
 */
package unnamed;

public final class BasicRegistry implements ServiceRegistry {
    public static final BasicRegistry shared = new BasicRegistry(0);
    public final int kind;

    public BasicRegistry(int kind) {
        this.kind = kind;
    }

    @Override
    public ServiceProvider getService(Class type) {
        throw new UnsupportedOperationException("No factory is available for message type: " + type.getName());
    }

    @Override
    public boolean hasService(Class type) {
        return false;
    }
}
