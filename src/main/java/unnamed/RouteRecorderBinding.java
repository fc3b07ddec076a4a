/*
 * Holds typed references to the views of the route-recording screen, resolved once from an
 * inflated layout, together with a bit word of pending rebind work. A static table maps each
 * layout view id to a slot index. The constructor has DataBindingBase.mapBindings fill a 41-slot array
 * using that table, casts each slot to its widget type, tags the view with this binding and then
 * asks for a first rebind. After construction, reads and writes of dirtyFlags hold the binding's
 * own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralvedor.ads.BannerAdContainer;
import com.ralvedor.customViews.LiveSharingRippleView;
import com.rayo.routerecorder.R;

public final class RouteRecorderBinding extends DataBindingBase {
    /**
     * Maps layout view ids to slot positions in the mapBindings array. It is filled once in the
     * static initializer, and every instance reads the same table.
     */
    public static final SparseIntArray VIEW_ID_INDEX;

    /**
     * Only the views kept as fields can be reached after construction; views whose slots are read
     * into locals are not retained.
     */
    public final BannerAdContainer bannerAdView;
    public final MaterialCardView btnAddStop;
    public final FrameLayout btnMapType;
    public final FrameLayout btnMyLocation;
    public final MaterialButton btnPauseRecording;
    public final MaterialButton btnResumeRecording;
    public final MaterialCardView btnShareLocation;
    public final MaterialButton btnStartRecording;
    public final MaterialButton btnStopRecording;
    public final ConstraintLayout clAccuracyChip;
    public final ConstraintLayout clSavedRoutesChip;
    /**
     * Bit word of pending rebind work: any nonzero value makes hasPendingBindings report true, and
     * the constructor sets it to 1 just before its first rebind request.
     */
    public long dirtyFlags;
    public final FrameLayout flShareLocationIconContainer;
    public final ImageView ivAddStopIcon;
    public final ImageView ivShareLocationChevron;
    public final ImageView ivShareLocationIcon;
    public final ConstraintLayout llStartRecording;
    public final LinearLayout llTrackingControls;
    public final FragmentContainerView mapFragmentContainer;
    public final ProgressBar progressBar;
    public final LiveSharingRippleView rippleShareLocation;
    public final View statusBarScrim;
    public final TextView tvAccuracySubtitle;
    public final TextView tvAddStopLabel;
    public final TextView tvCurrentDistance;
    public final TextView tvCurrentSpeed;
    public final TextView tvDistanceUnit;
    public final TextView tvNoNetwork;
    public final TextView tvRecordingDuration;
    public final TextView tvSavedRoutesBadge;
    public final TextView tvShareLocationLabel;
    public final TextView tvSpeedUnit;

    static {
        // Slot 0 is not in the table because the constructor reads it as the root FrameLayout. The
        // ids take slots 1 to 40, so the constructor asks for 41 entries, and adding a view means
        // a new slot and a larger count.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.mapLayout, 1);
        sparseIntArray.put(R.id.mapFragmentContainer, 2);
        sparseIntArray.put(R.id.statusBarScrim, 3);
        sparseIntArray.put(R.id.progressBar, 4);
        sparseIntArray.put(R.id.tvNoNetwork, 5);
        sparseIntArray.put(R.id.btnMyLocation, 6);
        sparseIntArray.put(R.id.btnMapType, 7);
        sparseIntArray.put(R.id.btnAddStop, 8);
        sparseIntArray.put(R.id.ivAddStopIcon, 9);
        sparseIntArray.put(R.id.tvAddStopLabel, 10);
        sparseIntArray.put(R.id.btnShareLocation, 11);
        sparseIntArray.put(R.id.flShareLocationIconContainer, 12);
        sparseIntArray.put(R.id.rippleShareLocation, 13);
        sparseIntArray.put(R.id.ivShareLocationIcon, 14);
        sparseIntArray.put(R.id.tvShareLocationLabel, 15);
        sparseIntArray.put(R.id.ivShareLocationChevron, 16);
        sparseIntArray.put(R.id.llStartRecording, 17);
        sparseIntArray.put(R.id.llChipsRow, 18);
        sparseIntArray.put(R.id.clAccuracyChip, 19);
        sparseIntArray.put(R.id.flAccuracyIcon, 20);
        sparseIntArray.put(R.id.llAccuracyText, 21);
        sparseIntArray.put(R.id.tvAccuracySubtitle, 22);
        sparseIntArray.put(R.id.ivChevron, 23);
        sparseIntArray.put(R.id.clSavedRoutesChip, 24);
        sparseIntArray.put(R.id.ivBookmark, 25);
        sparseIntArray.put(R.id.tvSavedRoutesLabel, 26);
        sparseIntArray.put(R.id.tvSavedRoutesBadge, 27);
        sparseIntArray.put(R.id.btnStartRecording, 28);
        sparseIntArray.put(R.id.llTrackingControls, 29);
        sparseIntArray.put(R.id.btnPauseRecording, 30);
        sparseIntArray.put(R.id.btnResumeRecording, 31);
        sparseIntArray.put(R.id.btnStopRecording, 32);
        sparseIntArray.put(R.id.barrierRecordButtons, 33);
        sparseIntArray.put(R.id.llRecordingStats, 34);
        sparseIntArray.put(R.id.tvCurrentDistance, 35);
        sparseIntArray.put(R.id.tvDistanceUnit, 36);
        sparseIntArray.put(R.id.tvRecordingDuration, 37);
        sparseIntArray.put(R.id.tvCurrentSpeed, 38);
        sparseIntArray.put(R.id.tvSpeedUnit, 39);
        sparseIntArray.put(R.id.bannerAdView, 40);
    }

    public RouteRecorderBinding(View view) {
        super(view, 0, null);
        // The count must be at least one more than the highest slot in VIEW_ID_INDEX: with 40 as
        // the top slot that gives 41, and reading mapBindings[40] below depends on it.
        Object[] mapBindings = DataBindingBase.mapBindings(view, 41, VIEW_ID_INDEX);
        // Each cast must match the widget class of that id in the layout; a mismatch throws
        // ClassCastException while the screen is being bound.
        this.bannerAdView = (BannerAdContainer) mapBindings[40];
        Barrier barrierRecordButtons = (Barrier) mapBindings[33];
        this.btnAddStop = (MaterialCardView) mapBindings[8];
        this.btnMapType = (FrameLayout) mapBindings[7];
        this.btnMyLocation = (FrameLayout) mapBindings[6];
        this.btnPauseRecording = (MaterialButton) mapBindings[30];
        this.btnResumeRecording = (MaterialButton) mapBindings[31];
        this.btnShareLocation = (MaterialCardView) mapBindings[11];
        this.btnStartRecording = (MaterialButton) mapBindings[28];
        this.btnStopRecording = (MaterialButton) mapBindings[32];
        this.clAccuracyChip = (ConstraintLayout) mapBindings[19];
        this.clSavedRoutesChip = (ConstraintLayout) mapBindings[24];
        FrameLayout flAccuracyIcon = (FrameLayout) mapBindings[20];
        this.flShareLocationIconContainer = (FrameLayout) mapBindings[12];
        this.ivAddStopIcon = (ImageView) mapBindings[9];
        ImageView ivBookmark = (ImageView) mapBindings[25];
        ImageView ivChevron = (ImageView) mapBindings[23];
        this.ivShareLocationChevron = (ImageView) mapBindings[16];
        this.ivShareLocationIcon = (ImageView) mapBindings[14];
        LinearLayout llAccuracyText = (LinearLayout) mapBindings[21];
        LinearLayout llChipsRow = (LinearLayout) mapBindings[18];
        LinearLayout llRecordingStats = (LinearLayout) mapBindings[34];
        this.llStartRecording = (ConstraintLayout) mapBindings[17];
        this.llTrackingControls = (LinearLayout) mapBindings[29];
        this.mapFragmentContainer = (FragmentContainerView) mapBindings[2];
        ConstraintLayout mapLayout = (ConstraintLayout) mapBindings[1];
        this.progressBar = (ProgressBar) mapBindings[4];
        this.rippleShareLocation = (LiveSharingRippleView) mapBindings[13];
        this.statusBarScrim = (View) mapBindings[3];
        this.tvAccuracySubtitle = (TextView) mapBindings[22];
        this.tvAddStopLabel = (TextView) mapBindings[10];
        this.tvCurrentDistance = (TextView) mapBindings[35];
        this.tvCurrentSpeed = (TextView) mapBindings[38];
        this.tvDistanceUnit = (TextView) mapBindings[36];
        this.tvNoNetwork = (TextView) mapBindings[5];
        this.tvRecordingDuration = (TextView) mapBindings[37];
        this.tvSavedRoutesBadge = (TextView) mapBindings[27];
        TextView tvSavedRoutesLabel = (TextView) mapBindings[26];
        this.tvShareLocationLabel = (TextView) mapBindings[15];
        this.tvSpeedUnit = (TextView) mapBindings[39];
        // The flags are first set to all ones outside the lock, then overwritten with 1 under it.
        // After construction, hasPendingBindings therefore reports true until that bit is cleared.
        this.dirtyFlags = -1L;
        ((FrameLayout) mapBindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called last, after every field has been assigned, so whatever the rebind touches is
        // already set.
        requestRebind();
    }

    @Override // unnamed.DataBindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // unnamed.DataBindingBase
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that guards their writes, so a write made on another
        // thread is seen here; any nonzero bit counts as pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
