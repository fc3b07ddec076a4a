/*
 * Written for the build, a stand-in: the binding of saved_route_list under the name and constructor
 * com.ralvedor.DataBinderMapperImpl uses. The first commit's binding of this layout is
 * RouteCardBinding (with its base, missing), which stays out of the build with the saved-routes
 * list code it needs; once it comes in, the mapper names RouteCardBinding and this file goes. Until
 * then it holds the views the mapper clears and binds no data.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.rayo.routerecorder.R;

public final class SavedRouteListBinding extends DataBindingBase {
  /** The views bound by id take slots 6 to 13; slots 1 to 5 are tagged binding_1..5. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.llSwipeActions, 6);
    viewsWithIds.put(R.id.btnSwipeEdit, 7);
    viewsWithIds.put(R.id.btnSwipeDelete, 8);
    viewsWithIds.put(R.id.cardSavedRoute, 9);
    viewsWithIds.put(R.id.shimmerRouteThumbnail, 10);
    viewsWithIds.put(R.id.btnRouteMore, 11);
    viewsWithIds.put(R.id.llRouteDate, 12);
    viewsWithIds.put(R.id.llRouteStats, 13);
  }

  public final ImageView thumbnailView;
  public final TextView dateText;
  public final TextView distanceText;
  public final TextView durationText;
  public final TextView titleText;
  public long dirtyFlags;

  public SavedRouteListBinding(View view, MaterialCardView optionsCard, LinearLayout actionsLayout, LinearLayout infoLayout, MaterialCardView mapCard, ImageView thumbnailView, LinearLayout statsLayout, ShimmerFrameLayout shimmerLayout, TextView dateText, TextView distanceText,
          TextView durationText, TextView titleText) {
    super(view, 0, null);
    this.thumbnailView = thumbnailView;
    this.dateText = dateText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.titleText = titleText;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }
}
