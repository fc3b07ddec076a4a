/*
 * Concrete message builder whose clone delegates to copyBuilder and which reports the default
 * instance its superclass holds.
 */
package unnamed;

public final class GeneratedBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override // unnamed.MessageLiteOrBuilder
    public final zn1 getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public GeneratedBuilder(zn1 message) {
        super(message);
    }
}
