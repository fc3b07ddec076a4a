/*
 * Written for the build: the concrete binding of item_import_export under the name
 * com.ralvedor.DataBinderMapperImpl uses. CardViewHolder is the binding's view holder part (the
 * generated abstract class); this adds what the mapper reads: the ids of the views bound by id
 * (slots 5 to 7; slots 1 to 4 are tagged binding_1..4) and the dirty flags. MultiViewAdapter
 * sets the variables item and isDarkMode (CardViewHolder's item and selected) as fields, so a
 * pass is pending also when they differ from the ones last bound. A pass writes the row's title
 * (slot 1, subtitleView), its note (slot 2, titleView) and shows the lock (slot 6) on a premium
 * row (an export row) while the user is not premium.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.rayo.routerecorder.R;

public final class ItemImportExportBinding extends CardViewHolder {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.flImportExportIcon, 5);
    viewsWithIds.put(R.id.ivLockImport, 6);
    viewsWithIds.put(R.id.llImportExportExtra, 7);
  }

  public long dirtyFlags;
  private ImportExportItem boundItem;
  private Boolean boundSelected;

  public ItemImportExportBinding(View view, MaterialCardView cardView, ImageView primaryImage, ImageView secondaryImage, LinearLayout container, TextView titleView, TextView subtitleView) {
    super(view, cardView, primaryImage, secondaryImage, container, titleView, subtitleView);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    boundItem = item;
    boundSelected = selected;
    ImportExportItem current = item;
    subtitleView.setText(current != null ? current.getTitle() : null);
    titleView.setText(current != null ? current.getTxtNote() : null);
    boolean locked = current != null && current.isCompact() && !com.ralvedor.RouteRecordApp.isPremium();
    secondaryImage.setVisibility(locked ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L || item != boundItem || selected != boundSelected;
    }
  }
}
