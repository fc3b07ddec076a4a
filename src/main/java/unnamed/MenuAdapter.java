/*
 * List adapter over an options menu's items that leaves the menu's expanded item out of the list.
 * It reads the overflow items (after refreshActionItems) or the visible items, as includeHidden
 * selects, and shifts positions at or past the excluded index up by one. excludedIndex is
 * recomputed at construction and on each notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    public boolean forceShowIcon;
    public final LayoutInflater inflater;
    /**
     * -1 means nothing is excluded; otherwise it is the expanded item's position in the overflow
     * list.
     */
    public int excludedIndex = -1;
    public final boolean includeHidden;
    public final OptionsMenu menu;
    public final int itemLayoutId;

    public MenuAdapter(OptionsMenu menu, LayoutInflater layoutInflater, boolean includeHidden, int itemLayoutId) {
        this.includeHidden = includeHidden;
        this.inflater = layoutInflater;
        this.menu = menu;
        this.itemLayoutId = itemLayoutId;
        updateSelectedIndex();
    }

    public final void updateSelectedIndex() {
        OptionsMenu menu = this.menu;
        OptionsMenuItem expandedItem = menu.expandedItem;
        if (expandedItem != null) {
            // refreshActionItems runs first so that overflowItems is current before it is
            // searched.
            menu.refreshActionItems();
            ArrayList items = menu.overflowItems;
            int size = items.size();
            for (int index = 0; index < size; index++) {
                if (((OptionsMenuItem) items.get(index)) == expandedItem) {
                    excludedIndex = index;
                    return;
                }
            }
        }
        excludedIndex = -1;
    }

    @Override
    public final OptionsMenuItem getItem(int i) {
        ArrayList l;
        if (includeHidden) {
            OptionsMenu menu = this.menu;
            menu.refreshActionItems();
            l = menu.overflowItems;
        } else {
            l = this.menu.getVisibleItems();
        }
        // Example: with excludedIndex 2, positions 0 and 1 map directly, while position 2 returns
        // list item 3, skipping the expanded item.
        if (excludedIndex < 0 || i < this.excludedIndex) {
            return (OptionsMenuItem) l.get(i);
        }
        return (OptionsMenuItem) l.get(i + 1);
    }

    @Override
    public final int getCount() {
        ArrayList items;
        if (includeHidden) {
            OptionsMenu menu = this.menu;
            menu.refreshActionItems();
            items = menu.overflowItems;
        } else {
            items = this.menu.getVisibleItems();
        }
        if (excludedIndex < 0) {
            return items.size();
        }
        // One less than the list size when an item is excluded, matching the shift applied in
        // getItem.
        return items.size() - 1;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Only a null view is inflated, without attaching it to the parent; recycled rows are
            // rebound as they are.
            view = this.inflater.inflate(this.itemLayoutId, viewGroup, false);
        }
        int groupId = getItem(i).groupId;
        int previousIndex = i - 1;
        // The first row compares against its own group, so it never gets a divider; later rows get
        // one only when their group differs from the previous row's and the menu enables dividers.
        int previousGroupId = previousIndex >= 0 ? getItem(previousIndex).groupId : groupId;
        MenuItemBinder itemBinder = (MenuItemBinder) view;
        ((ListMenuItemView) view).setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && groupId != previousGroupId);
        if (this.forceShowIcon) {
            ((ListMenuItemView) view).setForceShowIcon(true);
        }
        itemBinder.bindItem(getItem(i));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
