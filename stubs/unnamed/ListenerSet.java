/*
 * Stand-in for the Mobile Ads SDK's set of listeners (R8-merged, invented name): dispatch hands the
 * callback to each listener added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ListenerSet {
    public final List<Consumer<Object>> listeners = new ArrayList<>();

    public void dispatch(Object callback) {
        for (Consumer<Object> listener : listeners) {
            listener.accept(callback);
        }
    }
}
