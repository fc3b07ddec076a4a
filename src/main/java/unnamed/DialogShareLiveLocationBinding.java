/*
 * Written for the build: the binding of dialog_share_live_location under the name com.ralvedor.DataBinderMapperImpl
 * uses, with the views ShareLiveLocationDialog reads. Shaped as the data-binding compiler shapes a binding with no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rayo.routerecorder.R;

public final class DialogShareLiveLocationBinding extends DataBindingBase {
  public final EditText etDisplayName;
  public final LinearLayout layout30Min;
  public final LinearLayout layout1Hour;
  public final LinearLayout layout4Hours;
  public final LinearLayout layout8Hours;
  public final LinearLayout btnStartSharing;
  public final ImageView ivStartSharing;
  public final TextView tvStartSharing;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.etDisplayName, 1);
    sViewsWithIds.put(R.id.layout30Min, 2);
    sViewsWithIds.put(R.id.layout1Hour, 3);
    sViewsWithIds.put(R.id.layout4Hours, 4);
    sViewsWithIds.put(R.id.layout8Hours, 5);
    sViewsWithIds.put(R.id.btnStartSharing, 6);
    sViewsWithIds.put(R.id.ivStartSharing, 7);
    sViewsWithIds.put(R.id.tvStartSharing, 8);
  }

  public DialogShareLiveLocationBinding(View rootView) {
    super(rootView, 0, null);
    final Object[] bindings = mapBindings(rootView, 9, sViewsWithIds);
    this.etDisplayName = (EditText) bindings[1];
    this.layout30Min = (LinearLayout) bindings[2];
    this.layout1Hour = (LinearLayout) bindings[3];
    this.layout4Hours = (LinearLayout) bindings[4];
    this.layout8Hours = (LinearLayout) bindings[5];
    this.btnStartSharing = (LinearLayout) bindings[6];
    this.ivStartSharing = (ImageView) bindings[7];
    this.tvStartSharing = (TextView) bindings[8];
    ((FrameLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
