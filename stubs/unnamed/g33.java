/*
 * Stand-in for the R8-named observable value (g33): observers registered for an owner (a) get each
 * value set while their owner is active.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class g33 {
    private final Map<lj1, md> observers = new LinkedHashMap<>();

    public void a(md owner, lj1 observer) {
        observers.put(observer, owner);
    }

    public void setValue(Object value) {
        for (Map.Entry<lj1, md> entry : observers.entrySet()) {
            if (entry.getValue().active) entry.getKey().onChanged(value);
        }
    }
}
