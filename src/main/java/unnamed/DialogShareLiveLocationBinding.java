/*
 * Written for the build: the binding of dialog_share_live_location under the name
 * com.ralvedor.DataBinderMapperImpl uses (ShareLiveLocationDialog called it
 * ShareLiveLocationDialogBinding), with the views the dialog reads and its two variables: the dialog
 * (binding; held as a Fragment so the binding builds while the dialog is out of the build) and
 * isLoggedIn, which shows the sign-in note to a signed-out user. Shaped as the data-binding compiler
 * shapes a binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rayo.routerecorder.R;

public final class DialogShareLiveLocationBinding extends DataBindingBase {
  public final LinearLayout layout30Min;
  public final LinearLayout layout1Hour;
  public final LinearLayout layout4Hours;
  public final LinearLayout layout8Hours;
  public final ImageView ivSelected30Min;
  public final ImageView ivSelected1Hour;
  public final ImageView ivSelected4Hours;
  public final ImageView ivSelected8Hours;
  public final TextView tvUntil30Min;
  public final TextView tvUntil1Hour;
  public final TextView tvUntil4Hours;
  public final TextView tvUntil8Hours;
  public final EditText etDisplayName;
  public final LinearLayout btnStartSharing;
  public final ImageView ivStartSharing;
  public final TextView tvStartSharing;
  public final TextView tvLoginRequired;

  private androidx.fragment.app.Fragment mBinding;
  private boolean mIsLoggedIn;
  private long dirtyFlags = -1L;

  private static final int[] IDS = {
      R.id.layout30Min, R.id.layout1Hour, R.id.layout4Hours, R.id.layout8Hours,
      R.id.ivSelected30Min, R.id.ivSelected1Hour, R.id.ivSelected4Hours, R.id.ivSelected8Hours,
      R.id.tvUntil30Min, R.id.tvUntil1Hour, R.id.tvUntil4Hours, R.id.tvUntil8Hours,
      R.id.etDisplayName, R.id.btnStartSharing, R.id.ivStartSharing, R.id.tvStartSharing,
      R.id.tvLoginRequired};
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    for (int i = 0; i < IDS.length; i++) {
      sViewsWithIds.put(IDS[i], i + 1);
    }
  }

  public DialogShareLiveLocationBinding(View rootView) {
    super(rootView, 0, null);
    final Object[] b = mapBindings(rootView, IDS.length + 1, sViewsWithIds);
    layout30Min = (LinearLayout) b[1];
    layout1Hour = (LinearLayout) b[2];
    layout4Hours = (LinearLayout) b[3];
    layout8Hours = (LinearLayout) b[4];
    ivSelected30Min = (ImageView) b[5];
    ivSelected1Hour = (ImageView) b[6];
    ivSelected4Hours = (ImageView) b[7];
    ivSelected8Hours = (ImageView) b[8];
    tvUntil30Min = (TextView) b[9];
    tvUntil1Hour = (TextView) b[10];
    tvUntil4Hours = (TextView) b[11];
    tvUntil8Hours = (TextView) b[12];
    etDisplayName = (EditText) b[13];
    btnStartSharing = (LinearLayout) b[14];
    ivStartSharing = (ImageView) b[15];
    tvStartSharing = (TextView) b[16];
    tvLoginRequired = (TextView) b[17];
    ((View) b[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  public androidx.fragment.app.Fragment getBinding() {
    return mBinding;
  }

  public void setBinding(androidx.fragment.app.Fragment binding) {
    mBinding = binding;
  }

  public boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  public void setIsLoggedIn(boolean isLoggedIn) {
    mIsLoggedIn = isLoggedIn;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyBindingChanged();
    scheduleRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = -1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    tvLoginRequired.setVisibility(mIsLoggedIn ? View.GONE : View.VISIBLE);
  }
}
