/*
 * Written for the build: the binding of dialog_update_app under the name com.ralvedor.DataBinderMapperImpl
 * uses, with the views UpdateAppDialog reads. Shaped as the data-binding compiler shapes a binding with no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rayo.routerecorder.R;

public final class DialogUpdateAppBinding extends DataBindingBase {
  public final LinearLayout container;
  public final ImageView closeButton;
  /** The layout's variable (UpdateAppDialog sets it; the layout shows none of it). */
  public UpdateInfo updateInfo;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.closeButton, 2);
  }

  public DialogUpdateAppBinding(View rootView) {
    super(rootView, 0, null);
    final Object[] bindings = mapBindings(rootView, 3, sViewsWithIds);
    this.container = (LinearLayout) bindings[1];
    this.closeButton = (ImageView) bindings[2];
    ((FrameLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
