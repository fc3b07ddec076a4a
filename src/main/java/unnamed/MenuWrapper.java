/*
 * Menu whose submenus are SubMenuWrapper instances attached to the item that addInternal creates.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

public final class MenuWrapper extends BaseMenu {

    public MenuWrapper(Context context) {
        super(context);
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        // The item and the submenu are linked both ways: the item stores the submenu, and the
        // submenu header shows the item's title.
        BaseMenuItem item = addInternal(groupId, itemId, order, title);
        SubMenuBase subMenuWrapper = new SubMenuWrapper(context, this, item);
        item.subMenu = subMenuWrapper;
        subMenuWrapper.setHeaderTitle(item.title);
        return subMenuWrapper;
    }
}
