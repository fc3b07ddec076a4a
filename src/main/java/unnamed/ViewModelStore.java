/*
 * Insertion-ordered map of view models, with clear() that empties the map and then clears each
 * removed model, and a toString built from the class name, hash code and keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelStore {
    public final LinkedHashMap viewModels = new LinkedHashMap();

    public final void clear() {
        LinkedHashMap linkedHashMap = this.viewModels;
        // Iterating over a copy after emptying the map means a model's clear() that touches this
        // store cannot disturb the loop.
        Map map = MapUtils.copyOf(linkedHashMap);
        linkedHashMap.clear();
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            ((StoredViewModel)it.next()).clear();
        }
    }

    @Override
    public final String toString() {
        String title = KClassLookup.of(ViewModelStore.class).getSimpleName();
        if (title == null) {
            title = "ViewModelStore";
        }
        int hashCode = this.hashCode();
        ProxyFactory.checkRadix(16);
        // Hash code 255 becomes ff here, giving output such as ViewModelStore@ff(keys=...).
        String hexString = Integer.toString(hashCode, 16);
        hexString.getClass();
        Set keys = Collections2.toSet((Iterable)this.viewModels.keySet());
        return new StringBuilder(title).append("@").append(hexString).append("(keys=").append(keys).append(")").toString();
    }
}
