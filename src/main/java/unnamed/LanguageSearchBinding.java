/*
 * Binds a language-selection dialog layout. The constructor finds the views, tags the root with
 * this binding and requests a first pass. executeBindings then uses the dirty bits to set the
 * close icon's visibility from the selected flag, wire the two click callbacks and set the list
 * adapter. A click on the close icon (callback 1) resets the shared language list to the stored
 * choice and dismisses the dialog. A click on the button (callback 2) saves a changed choice and
 * notifies the listener before dismissing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rayo.routerecorder.R;

public final class LanguageSearchBinding extends DataBindingBase {
    /**
     * Maps layout view ids to their slots in the nine-entry array that mapBindings builds.
     */
    public static final SparseIntArray idIndexMap;
    public final View.OnClickListener clickCallback1;
    public final View.OnClickListener clickCallback2;
    public final ImageView ivClose;
    public LanguageAdapter mLanguageAdapter;
    public LanguageSelectionDialog mLanguageDialog;
    public Boolean mLanguageSelected;
    public final MaterialButton mboundView2;
    public final EditText mboundView3;
    public final RecyclerView mboundView7;
    /**
     * Bit 8 drives listener wiring and is set by the constructor; masks 9 and 10 also let bits 1
     * and 2 refresh the adapter and the close icon.
     */
    public long dirtyFlags;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.guideline10, 4);
        idIndexMap.put(R.id.btnCloseDummy, 5);
        idIndexMap.put(R.id.tvTitle, 6);
        idIndexMap.put(R.id.llSearchLanguage, 7);
        idIndexMap.put(R.id.etSearchLanguage, 8);
    }

    public LanguageSearchBinding(View root) {
        super(root, 0, null);
        Object[] bindings = mapBindings(root, 9, idIndexMap);
        ImageView closeView = (ImageView) bindings[1];
        ImageView closeDummy = (ImageView) bindings[5];
        MaterialButton button = (MaterialButton) bindings[3];
        EditText searchText = (EditText) bindings[8];
        Guideline guideline = (Guideline) bindings[4];
        LinearLayout searchLayout = (LinearLayout) bindings[7];
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        TextView title = (TextView) bindings[6];
        this.ivClose = closeView;
        this.mboundView2 = button;
        this.mboundView3 = searchText;
        this.mboundView7 = recyclerView;
        this.dirtyFlags = -1L;
        this.ivClose.setTag(null);
        this.mboundView2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView7.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback2 = view -> onCallbackClick(2);
        this.clickCallback1 = view -> onCallbackClick(1);
        synchronized (this) {
            // All bits (-1) are set first and then narrowed to 8 inside the lock; because 8 is in
            // every mask, the first pass wires the listeners, sets the adapter and applies
            // visibility.
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Id 1 comes from the close icon and id 2 from the button; when no dialog is set, either one
     * does nothing.
     */
    public final void onCallbackClick(int callbackId) {
        if (callbackId != 1) {
            if (callbackId == 2) {
                LanguageSelectionDialog dialog = this.mLanguageDialog;
                if (dialog == null) {
                    return;
                }

                // Only a choice that differs from the stored id is saved and reported; the dialog
                // is dismissed either way.
                if (((Number) MapPrefs.get(Integer.valueOf(0), "selected_language_id")).intValue() != dialog.selectedLanguageId) {
                    MapPrefs.put(dialog.selectedLanguageId, "selected_language_id");
                    MapPrefs.put(Boolean.TRUE, "is_language_selected");
                    LanguageSelectListener listener = dialog.selectedItem;
                    if (listener != null) {
                        listener.onLanguageChanged();
                    }
                }

                dialog.dismiss();
            }
        } else {
            DialogFragment dialogFragment = this.mLanguageDialog;
            if (dialogFragment != null) {
                // Cancel drops an unsaved choice from the shared list, so a reopened dialog shows
                // the stored language.
                int storedLanguageId = ((Number) MapPrefs.get(Integer.valueOf(1), "selected_language_id")).intValue();
                for (LanguageItem item : LanguageRegistry.languages) item.selected = item.id == storedLanguageId;
                dialogFragment.dismiss();
            }
        }

    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so bits set while this pass runs cause
        // another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LanguageAdapter adapter = this.mLanguageAdapter;
        Boolean selected = this.mLanguageSelected;
        if ((10L & flags) != 0L) {
            boolean isSelected = safeUnbox(selected);

            if ((10L & flags) != 0L) {
                if (isSelected) {
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }
            }

            short visibility;
            if (isSelected) {
                visibility = View.VISIBLE;
            } else {
                // Invisible, so the close icon keeps its layout space.
                visibility = View.INVISIBLE;
            }

            this.ivClose.setVisibility(visibility);
        }

        if ((flags & 8L) != 0L) {
            this.ivClose.setOnClickListener(this.clickCallback1);
            mboundView2.setOnClickListener(this.clickCallback2);
        }


        if ((flags & 9L) != 0L) {
            // A null adapter is passed straight to the RecyclerView.
            this.mboundView7.setAdapter(adapter);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is left, for example after construction until the first
            // executeBindings.
            return dirtyFlags != 0;
        }
    }
}
