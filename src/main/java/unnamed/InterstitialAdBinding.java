/*
 * Written for the build: the binding of InterstitialAdDialog (layout dialog_interstitial_ad), which the
 * first commit names but lacks, with the views its dialog, ImageLoadTask and the image runnable read
 * (adImage, loadingView) and its two variables: fragment, whose dismiss the close button calls, and
 * loading, which shows the spinner. The variables apply at once.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rayo.routerecorder.R;

public final class InterstitialAdBinding extends DataBindingBase {
  public final ImageView adImage;
  public final View loadingView;
  public final ImageView closeButton;
  private InterstitialAdDialog mFragment;
  private Boolean mLoading;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.adImage, 1);
    sViewsWithIds.put(R.id.loadingView, 2);
    sViewsWithIds.put(R.id.closeButton, 3);
  }

  public InterstitialAdBinding(View rootView) {
    super(rootView, 0, null);
    final Object[] bindings = mapBindings(rootView, 4, sViewsWithIds);
    this.adImage = (ImageView) bindings[1];
    this.loadingView = (View) bindings[2];
    this.closeButton = (ImageView) bindings[3];
    ((FrameLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    closeButton.setOnClickListener(v -> {
      if (mFragment != null) mFragment.dismiss();
    });
  }

  public static InterstitialAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.dialog_interstitial_ad, root, false);
    if (attachToRoot) root.addView(view);
    return new InterstitialAdBinding(view);
  }

  public InterstitialAdDialog getFragment() {
    return mFragment;
  }

  public void setFragment(InterstitialAdDialog fragment) {
    mFragment = fragment;
  }

  public Boolean isLoading() {
    return mLoading;
  }

  public void setLoading(Boolean loading) {
    mLoading = loading;
    loadingView.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
