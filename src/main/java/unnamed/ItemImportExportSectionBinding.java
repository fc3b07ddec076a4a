/*
 * Written for the build: the binding of item_import_export_section (a section header of the
 * import/export list) under the name com.ralvedor.DataBinderMapperImpl uses, which builds it by
 * hand: a root LinearLayout and the title and subtitle texts, tagged binding_1 and binding_2.
 * Its variables, which MultiViewAdapter sets, are item (the header's row, whose title and note it
 * shows) and isDarkMode.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.rayo.routerecorder.R;

public final class ItemImportExportSectionBinding extends DataBindingBase {
  public final TextView subtitleText;
  public final TextView titleText;
  public long dirtyFlags;
  private ImportExportItem item;
  private Boolean isDarkMode;

  public ItemImportExportSectionBinding(View root, TextView subtitleText, TextView titleText) {
    super(root, 0, null);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static ItemImportExportSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_import_export_section, parent, attachToParent);
  }

  public ImportExportItem getItem() { return item; }

  public void setItem(ImportExportItem value) {
    item = value;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    requestRebind();
  }

  public Boolean getIsDarkMode() { return isDarkMode; }

  public void setIsDarkMode(Boolean value) {
    isDarkMode = value;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    titleText.setText(item != null ? item.getTitle() : null);
    subtitleText.setText(item != null ? item.getTxtNote() : null);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }
}
