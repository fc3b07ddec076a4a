/*
 * Binds the paywall layout's views to fields and keeps the monthly plan card's visibility in step
 * with showMonthly. The constructor maps the view tree into 13 slots, sets bit 1 of dirtyFlags and
 * asks for a rebind. executeBindings then reads and clears the flags under the object lock and,
 * when bit 0 or 1 is set, shows or hides the monthly card. hasPendingBindings reports whether any
 * flag is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rayo.routerecorder.R;

public final class PaywallBinding extends DataBindingBase {
    /**
     * Maps each view ID to its slot in the array returned by mapBindings; slots 0 and 1, the root
     * FrameLayout and cardMonthly, have no entry here.
     */
    public static final SparseIntArray viewIdIndexes;

    public final ImageView btnClose;

    public final MaterialButton btnContinue;

    public final MaterialCardView cardLifetime;

    public final MaterialCardView cardMonthly;

    public final MaterialCardView cardYearly;

    public final ImageView ivRadioLifetime;

    public final ImageView ivRadioMonthly;

    public final ImageView ivRadioYearly;

    public final TextView tvLifetimePrice;
    public final TextView tvMonthlyPrice;

    public final TextView tvTitle;

    public final TextView tvYearlyPrice;

    // Controls the visibility of the monthly card
    public Boolean showMonthly;

    /**
     * Bit mask of pending binding work; the constructor leaves it at 2 and executeBindings resets
     * it to 0.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(R.id.btnClose, 2);
        sparseIntArray.put(R.id.tvTitle, 3);
        sparseIntArray.put(R.id.ivRadioMonthly, 4);
        sparseIntArray.put(R.id.tvMonthlyPrice, 5);
        sparseIntArray.put(R.id.cardYearly, 6);
        sparseIntArray.put(R.id.ivRadioYearly, 7);
        sparseIntArray.put(R.id.tvYearlyPrice, 8);
        sparseIntArray.put(R.id.cardLifetime, 9);
        sparseIntArray.put(R.id.ivRadioLifetime, 10);
        sparseIntArray.put(R.id.tvLifetimePrice, 11);
        sparseIntArray.put(R.id.btnContinue, 12);
    }

    public PaywallBinding(View view) {
        super(view, 0, null);
        Object[] boundViews = DataBindingBase.mapBindings(view, 13, viewIdIndexes);
        this.dirtyFlags = -1L;
        this.btnClose = (ImageView) boundViews[2];
        this.btnContinue = (MaterialButton) boundViews[12];
        this.cardLifetime = (MaterialCardView) boundViews[9];
        this.cardMonthly = (MaterialCardView) boundViews[1];
        this.cardYearly = (MaterialCardView) boundViews[6];
        this.ivRadioLifetime = (ImageView) boundViews[10];
        this.ivRadioMonthly = (ImageView) boundViews[4];
        this.ivRadioYearly = (ImageView) boundViews[7];
        this.tvLifetimePrice = (TextView) boundViews[11];
        this.tvMonthlyPrice = (TextView) boundViews[5];
        this.tvTitle = (TextView) boundViews[3];
        this.tvYearlyPrice = (TextView) boundViews[8];
        this.cardMonthly.setTag(null);
        ((FrameLayout) boundViews[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int visibility;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Reading and clearing together under the lock means a flag set by another thread
            // lands either in this pass or in the next, never between them.
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.showMonthly;
        long masked = dirty & 3;
        if (masked != 0) {
            boolean show = DataBindingBase.safeUnbox(bool);
            if (masked != 0) {
                dirty |= show ? 8L : 4L;
            }
            // A false showMonthly removes the card from the layout.
            visibility = show ? View.VISIBLE : View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        // Example: right after construction dirty is 2, and 2 & 3 is nonzero, so the visibility is
        // applied; with dirty 0 the card is left untouched.
        if ((dirty & 3) != 0) {
            this.cardMonthly.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
