/*
 * Keeps a ListPopupWindow in step with its adapter's data: a change re-shows the popup, and
 * invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;

public final class DialogDataObserver extends DataSetObserver {

    public DialogDataObserver(ListPopupWindow popup) {
        this.dialog = popup;
    }

    public final ListPopupWindow dialog;

    @Override
    public final void onChanged() {
        // This guard keeps a data change from opening a popup that was not already showing.
        if (dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public final void onInvalidated() {
        dialog.dismiss();
    }
}
