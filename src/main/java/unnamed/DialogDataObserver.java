package unnamed;

import android.database.DataSetObserver;

public final class DialogDataObserver extends DataSetObserver {

    public DialogDataObserver(ListPopup popup) {
        this.dialog = popup;
    }

    public final ListPopup dialog;

    @Override
    public final void onChanged() {
        // Showing again refreshes an open popup; a hidden one stays hidden.
        if (dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public final void onInvalidated() {
        dialog.dismiss();
    }
}
