/*
 * Written for the build: the binding of item_import_export_section (a section header of the
 * import/export list) under the name com.ralvedor.DataBinderMapperImpl uses, which builds it by
 * hand: a root LinearLayout and the title and subtitle texts, tagged binding_1 and binding_2.
 * Shaped as the data-binding compiler shapes a binding with no variables.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ItemImportExportSectionBinding extends DataBindingBase {
  public final TextView subtitleText;
  public final TextView titleText;
  public long dirtyFlags;

  public ItemImportExportSectionBinding(View root, TextView subtitleText, TextView titleText) {
    super(root, 0, null);
    this.subtitleText = subtitleText;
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
