/*
 * Written for the build: the binding of save_route_dialog under the name com.ralvedor.DataBinderMapperImpl
 * uses, with the views SaveRouteDialogFragment reads. Shaped as the data-binding compiler shapes a binding with no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rayo.routerecorder.R;

public final class SaveRouteDialogBinding extends DataBindingBase {
  public final TextView titleText;
  public final EditText routeNameInput;
  public final TextView distanceLabel;
  public final TextView distanceValue;
  public final TextView timeLabel;
  public final TextView durationValue;
  public final TextView speedLabel;
  public final TextView speedValue;
  public final TextView startTimeValue;
  public final TextView endTimeValue;
  public final Button saveButton;
  public final Button cancelButton;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_route_name_title, 1);
    sViewsWithIds.put(R.id.et_route_name, 2);
    sViewsWithIds.put(R.id.tvSaveDistanceLabel, 3);
    sViewsWithIds.put(R.id.tvSaveDistanceValue, 4);
    sViewsWithIds.put(R.id.tvSaveTimeLabel, 5);
    sViewsWithIds.put(R.id.tvSaveDurationValue, 6);
    sViewsWithIds.put(R.id.tvSaveSpeedLabel, 7);
    sViewsWithIds.put(R.id.tvSaveSpeedValue, 8);
    sViewsWithIds.put(R.id.tvSaveStartTime, 9);
    sViewsWithIds.put(R.id.tvSaveEndTime, 10);
    sViewsWithIds.put(R.id.btn_save_route, 11);
    sViewsWithIds.put(R.id.btn_cancel, 12);
  }

  public SaveRouteDialogBinding(View rootView) {
    super(rootView, 0, null);
    // mapBindings fills 13 slots: slot 0 is the root and slots 1 to 12 come from sViewsWithIds, so
    // the size must stay one above the highest slot; a new view needs a put above, a larger size
    // and a cast below.
    final Object[] bindings = mapBindings(rootView, 13, sViewsWithIds);
    // Each cast must match the view's type in the layout, or construction fails with a
    // ClassCastException.
    this.titleText = (TextView) bindings[1];
    this.routeNameInput = (EditText) bindings[2];
    this.distanceLabel = (TextView) bindings[3];
    this.distanceValue = (TextView) bindings[4];
    this.timeLabel = (TextView) bindings[5];
    this.durationValue = (TextView) bindings[6];
    this.speedLabel = (TextView) bindings[7];
    this.speedValue = (TextView) bindings[8];
    this.startTimeValue = (TextView) bindings[9];
    this.endTimeValue = (TextView) bindings[10];
    this.saveButton = (Button) bindings[11];
    this.cancelButton = (Button) bindings[12];
    ((FrameLayout) bindings[0]).setTag(null);
    // The root is tagged with this binding under R.id.dataBinding, so the binding can be found
    // again from the view.
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // With no variables or expressions there is never anything left to bind.
    return false;
  }
}
