/*
 * Callback that receives a list of changed items and a select-all flag.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemsListener {
    void onItemsChanged(ArrayList changed, boolean selectAll);
}
