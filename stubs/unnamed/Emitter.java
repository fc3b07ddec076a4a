/*
 * Stand-in for a library event emitter: it keeps each event emitted with its value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Emitter {
    public final List<Object[]> emitted = new ArrayList<>();

    public void emit(Event event, Object value) {
        emitted.add(new Object[]{event, value});
    }
}
