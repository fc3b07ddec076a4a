/*
 * Stand-in for protobuf's CompositeMessageInfoFactory: the first of its factories that supports a
 * message class gives its info.
 */
package unnamed;

public final class CompositeRegistry implements ServiceRegistry {
    public ServiceRegistry[] factories;

    @Override
    public ServiceProvider getService(Class type) {
        for (ServiceRegistry factory : factories) {
            if (factory.hasService(type)) return factory.getService(type);
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + type.getName());
    }

    @Override
    public boolean hasService(Class type) {
        for (ServiceRegistry factory : factories) {
            if (factory.hasService(type)) return true;
        }
        return false;
    }
}
