/*
 * State handler whose copying constructor passes the state to the base and then refreshes its
 * delegate; copyFrom is empty and put defers to the base.
 */
package unnamed;

public class StreamStateHandler extends StateHandlerBase {
    public StreamStateHandler() {
    }

    public StreamStateHandler(StreamState streamStateHandler) {
        super(streamStateHandler);
        streamStateHandler.delegate.refresh();
    }

    @Override
    public void copyFrom(StreamState streamStateHandler) {
    }

    @Override
    public void put(int type, StateValue value) {
        super.put(type, value);
    }
}
