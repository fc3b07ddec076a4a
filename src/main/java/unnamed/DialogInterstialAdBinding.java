/*
 * Written for the build: the binding of dialog_interstial_ad under the name com.ralvedor.DataBinderMapperImpl
 * uses, with the views DialogInterstitialAd reads. Shaped as the data-binding compiler shapes a binding with no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rayo.routerecorder.R;

public final class DialogInterstialAdBinding extends DataBindingBase {
  public final ImageView adView;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.adView, 1);
  }

  public DialogInterstialAdBinding(View rootView) {
    super(rootView, 0, null);
    final Object[] bindings = mapBindings(rootView, 2, sViewsWithIds);
    this.adView = (ImageView) bindings[1];
    ((FrameLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
