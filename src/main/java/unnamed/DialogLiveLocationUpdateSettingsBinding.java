/*
 * Written for the build: the binding of dialog_live_location_update_settings under the name com.ralvedor.DataBinderMapperImpl
 * uses, with the views LocationUpdateSettingsDialog reads (the abstract part; DialogLiveLocationUpdateSettingsBindingImpl, which
 * the mapper builds, holds the dialog variable).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rayo.routerecorder.R;

public abstract class DialogLiveLocationUpdateSettingsBinding extends DataBindingBase {
  public final LinearLayout contentContainer;
  public final RecyclerView intervalRecyclerView;
  public final RecyclerView displacementRecyclerView;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.contentContainer, 1);
    sViewsWithIds.put(R.id.intervalRecyclerView, 2);
    sViewsWithIds.put(R.id.displacementRecyclerView, 3);
  }

  protected DialogLiveLocationUpdateSettingsBinding(View rootView) {
    super(rootView, 0, null);
    final Object[] bindings = mapBindings(rootView, 4, sViewsWithIds);
    this.contentContainer = (LinearLayout) bindings[1];
    this.intervalRecyclerView = (RecyclerView) bindings[2];
    this.displacementRecyclerView = (RecyclerView) bindings[3];
    ((FrameLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
  }
}
