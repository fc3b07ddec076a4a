/*
 * Turns each entry of the inherited key-value map into an ha event and launches it on the I/O
 * dispatcher within the inherited coroutine scope, with one launch per entry. The three report
 * methods differ only in the code passed as the fourth ha argument: 8 for added, 5 for removed and
 * 7 for updated. None of them waits for the launched work. reportAdded returns Unit.INSTANCE as
 * its suspend-style result, while the other two return nothing.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class EventMapSender extends BaseViewabilityJob implements KeyValueReporter {

    @Override
    public final Object reportAdded(Continuation2 continuation) {
        // Reads the map's entries at call time; an empty map launches nothing and returns at once.
        for (Map.Entry kv : (Set<Map.Entry>) ((Map) entries).entrySet()) {
            String key = (String) kv.getKey();
            Object value = kv.getValue();
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            ads_mobile_sdk.ha event = new ads_mobile_sdk.ha(key, value, null, 8);
            SuspendWrapper messageWrapper = new SuspendWrapper(event, null, 2);
            // Each entry gets its own launch, and nothing here imposes an order between the events
            // for different keys.
            AdHistory.launch(coroutineScope, IoDispatcher.io, null, messageWrapper, 2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void reportRemoved(Continuation2 continuation) {
        for (Map.Entry kv : (Set<Map.Entry>) ((Map) entries).entrySet()) {
            String key = (String) kv.getKey();
            Object value = kv.getValue();
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            ads_mobile_sdk.ha event = new ads_mobile_sdk.ha(key, value, null, 5);
            SuspendWrapper messageWrapper = new SuspendWrapper(event, null, 2);
            AdHistory.launch(coroutineScope, IoDispatcher.io, null, messageWrapper, 2);
        }
    }

    @Override
    public final void reportUpdated(Continuation2 continuation) {
        for (Map.Entry kv : (Set<Map.Entry>) ((Map) entries).entrySet()) {
            String key = (String) kv.getKey();
            Object value = kv.getValue();
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            ads_mobile_sdk.ha event = new ads_mobile_sdk.ha(key, value, null, 7);
            SuspendWrapper messageWrapper = new SuspendWrapper(event, null, 2);
            AdHistory.launch(coroutineScope, IoDispatcher.io, null, messageWrapper, 2);
        }
    }

    public EventMapSender(CoroutineScope coroutineScope, Map keyValueMap) {
        super(coroutineScope, keyValueMap);
    }

}
