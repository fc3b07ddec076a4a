/*
 * Written for the build: the binding of dialog_export_gpx_kml under the name com.ralvedor.DataBinderMapperImpl
 * uses, with the views ExportGpxKmlDialog reads (and emptyView, which RouteFilterWatcher case 0 shows). Shaped as the data-binding compiler shapes a binding with no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rayo.routerecorder.R;

public final class DialogExportGpxKmlBinding extends DataBindingBase {
  public final TextView tvTitle;
  public final RecyclerView rvRouteNames;
  public final Button btnOk;
  public final Button btnCancel;
  public final TextView emptyView;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.rvRouteNames, 2);
    sViewsWithIds.put(R.id.btnOk, 3);
    sViewsWithIds.put(R.id.btnCancel, 4);
    sViewsWithIds.put(R.id.emptyView, 5);
  }

  public DialogExportGpxKmlBinding(View rootView) {
    super(rootView, 0, null);
    final Object[] bindings = mapBindings(rootView, 6, sViewsWithIds);
    this.tvTitle = (TextView) bindings[1];
    this.rvRouteNames = (RecyclerView) bindings[2];
    this.btnOk = (Button) bindings[3];
    this.btnCancel = (Button) bindings[4];
    this.emptyView = (TextView) bindings[5];
    ((FrameLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
