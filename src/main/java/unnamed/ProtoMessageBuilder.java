/*
 * Builder for a LiteMessage: clone delegates to the base class copy, and the default instance is
 * the inherited defaultInstance field.
 */
package unnamed;

public final class ProtoMessageBuilder extends MessageBuilderBase implements MessageAccessor {
    @Override
    public final Object clone() {
        return super.copy();
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public ProtoMessageBuilder(LiteMessage message) {
        super(message);
    }
}
