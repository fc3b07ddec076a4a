/*
 * Builder with a timestamp setter for the RouteEvent it wraps, and copyOnWrite runs before the
 * wrapped instance is changed.
 */
package unnamed;

public final class RouteEventBuilder extends MessageBuilder implements LiteMessageOrBuilder {
    public RouteEventBuilder(LiteMessage message) {
        super(message);
    }

    public void setTimestamp(long value) {
        copyOnWrite();
        ((RouteEvent) instance).setTimestamp(value);
    }
}
