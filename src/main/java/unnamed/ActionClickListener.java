/*
 * Shared click listener whose behaviour depends on type. Types 0 and 1 dismiss a popup and pass
 * its route to the handler's first or second option, and any other value handles a tap on an
 * import/export list item. Each branch casts owner, payload and extra to the types it expects, so
 * a combination that doesn't match the type fails with ClassCastException on click. For list
 * items, the tapped position and task code are stored on the fragment, which then shows the rules
 * dialog, requests storage permission or opens a purchase, unless a recording is running.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvedor.RouteRecordApp;
import com.ralvedor.activities.RecordRouteActivity;
import com.ralvedor.entity.LocationRoute;
import com.rayo.routerecorder.R;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * What these hold depends on type: popup, handler and route for 0 and 1; adapter, item and
     * view holder for any other value.
     */
    public final Object owner, payload, extra;

    public ActionClickListener(Object owner, Object payload, Object extra, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        if (this.type == 0) {
            PopupWindow popupWindow = (PopupWindow) this.owner;
            RouteActionHandler routeActionHandler = (RouteActionHandler) this.payload;
            LocationRoute location = (LocationRoute) this.extra;
            popupWindow.dismiss();
            routeActionHandler.onPopupFirstOption(location);
        } else if (this.type == 1) {
            PopupWindow popupWindow = (PopupWindow) this.owner;
            RouteActionHandler routeActionHandler = (RouteActionHandler) this.payload;
            LocationRoute location = (LocationRoute) this.extra;
            popupWindow.dismiss();
            routeActionHandler.onPopupSecondOption(location);
        } else {
            MultiViewAdapter mva = (MultiViewAdapter) this.owner;
            ImportExportItem item = (ImportExportItem) this.payload;
            ItemViewHolder holder = (ItemViewHolder) this.extra;
            i = item.getMessage();
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION means the holder is no longer bound to an adapter position, so the tap
            // is dropped without touching the fragment or refreshing the row.
            if (position == RecyclerView.NO_POSITION) return;
            ImportExportFragment fragment = (ImportExportFragment) mva.source;
            fragment.setItemClickPosition(position);
            // While tracking, only a message dialog is shown and no task code is stored on the
            // fragment.
            if (TrackingState.isTracking()) {
                DialogUtils.showMessageDialog(
                        fragment.getMActivity(),
                        fragment.getString(R.string.recording_in_progress),
                        fragment.getString(R.string.stop_recording_before_import_export),
                        fragment.getString(R.string.ok),
                        new ImportExportCallback(fragment, 4)
                );
            } else {
                fragment.setPendingImportExportTask(i);
                // Type 0 shows the rules dialog. Types 6, 2 and 3 always request storage
                // permission. Other types (the exports) request it only for a premium user, and
                // otherwise open the purchase.
                if (i != 0) {
                    if (i != 6) {
                        if (i != 2) {
                            if (i != 3) {
                                if (!RouteRecordApp.isPremium()) {
                                    // A non-premium export does nothing unless the fragment's
                                    // activity is a RecordRouteActivity, the only host this branch
                                    // can launch the purchase from.
                                    if (fragment.getMActivity() instanceof RecordRouteActivity) {
                                        fragment.refreshCurrentItem();
                                        ((RecordRouteActivity) fragment.getMActivity()).launchPurchase(false);
                                    }
                                } else {
                                    fragment.requestStoragePermission();
                                }
                            } else {
                                fragment.requestStoragePermission();
                            }
                        } else {
                            fragment.requestStoragePermission();
                        }
                    } else {
                        fragment.requestStoragePermission();
                    }
                } else {
                    Activity activity = fragment.getMActivity();
                    // The rules dialog can be cancelled; its positive button calls back with type
                    // 5 and its negative button with type 6.
                    ImportExportCallback importExportCallback = new ImportExportCallback(fragment, 5);
                    ImportExportCallback importExportCallback2 = new ImportExportCallback(fragment, 6);
                    AlertDialog.Builder callback = new AlertDialog.Builder(activity);
                    callback.setCancelable(true);
                    callback.setTitle(R.string.import_rules);
                    callback.setMessage(R.string.import_rules_list);
                    callback.setPositiveButton(R.string.import_text, importExportCallback);
                    callback.setNegativeButton(R.string.cancel, importExportCallback2);
                    callback.create().show();
                }
            }
            // Reached on both the tracking and the non-tracking paths, so the tapped row is
            // redrawn after any choice; the position is read from the holder again rather than
            // reused.
            mva.notifyItemChanged(holder.getBindingAdapterPosition());
        }
    }
}
