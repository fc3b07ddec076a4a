/*
 * Written for the build: the concrete binding of item_import_export under the name
 * com.ralvedor.DataBinderMapperImpl uses. CardViewHolder is the binding's view holder part (the
 * generated abstract class); this adds what the mapper reads: the ids of the views bound by id
 * (slots 5 to 7; slots 1 to 4 are tagged binding_1..4) and the dirty flags.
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

  public ItemImportExportBinding(View view, MaterialCardView cardView, ImageView primaryImage, ImageView secondaryImage, LinearLayout container, TextView titleView, TextView subtitleView) {
    super(view, cardView, primaryImage, secondaryImage, container, titleView, subtitleView);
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
