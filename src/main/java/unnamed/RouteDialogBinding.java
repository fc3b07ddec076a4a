/*
 * Data binding for a two-button dialog: the constructor maps the views, marks bindings dirty and
 * requests a rebind, and executeBindings then attaches click listeners that call back into
 * handleCallback with an id. Callback 1, on the button in slot 1, dismisses the dialog; callback
 * 2, on the button in slot 2, saves a do-not-show-again flag, dismisses and launches the stored
 * intent, falling back to a store page. Both do nothing until pendingAction is set.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.rayo.routerecorder.R;

public final class RouteDialogBinding extends DataBindingBase implements CallbackHandler {
    /**
     * Views located by id; the title view goes to bindings slot 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CallbackClickListener negativeListener;
    public final MaterialButton negativeButton;
    public final CallbackClickListener positiveListener;
    public final MaterialButton positiveButton;

    public PendingAction pendingAction;
    public final TextView titleView;
    /**
     * Bit 2 means the click listeners still have to be attached; -1 during construction marks
     * everything dirty.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sp = new SparseIntArray();
        sViewsWithIds = sp;
        sp.put(R.id.tvTitle, 3);
    }

    public RouteDialogBinding(View root) {
        super(root, 0, null);
        Object[] bindings = mapBindings(root, 4, sViewsWithIds);
        this.positiveButton = (MaterialButton) bindings[1];
        this.negativeButton = (MaterialButton) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.dirtyFlags = -1;
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries the callback id, 1 or 2, that handleCallback switches on.
        this.positiveListener = new CallbackClickListener(1, 1, this);
        this.negativeListener = new CallbackClickListener(2, 1, this);
        synchronized (this) {
            // Narrowed to bit 2, the only flag executeBindings checks, under the same lock that
            // reads it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void handleCallback(int id) {
        PendingAction action;
        if (id != 1) {
            if (id == 2) {
                action = this.pendingAction;
                if (action != null) {
                    AppPromptState info = (AppPromptState) action.third;
                    // showing is cleared first, so the state reflects the dialog closing even if
                    // the launch below fails.
                    info.showing = false;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) action.second;
                    AppPromptDialog dialog = (AppPromptDialog) info.dialog;
                    Activity activity = (Activity) action.first;
                    // The flag is written before launching, so it persists even when no app
                    // handles the intent.
                    editor.putBoolean("flag_dont_show", true);
                    editor.apply();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    try {
                        activity.startActivity((Intent) info.intent);
                    } catch (ActivityNotFoundException e) {
                        try {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ((String) info.packageName))));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                }
            }
        } else {
            action = this.pendingAction;
            if (action != null) {
                AppPromptState info = (AppPromptState) action.third;
                // Unlike callback 2, this path dismisses without a null check on the dialog and
                // saves no flag.
                info.showing = false;
                ((AppPromptDialog) info.dialog).dismiss();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a mark set concurrently is
            // kept for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are attached only when bit 2 is set, which the constructor arranges for the
        // first pass.
        if ((flags & 2L) != 0) {
            this.positiveButton.setOnClickListener(this.positiveListener);
            this.negativeButton.setOnClickListener(this.negativeListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
