/*
 * Written for the build: the binding of dialog_sign_in under the name SignInDialog and
 * com.ralvedor.DataBinderMapperImpl use, with the views SignInDialog reads. Shaped as the
 * data-binding compiler shapes a binding with no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rayo.routerecorder.R;

public final class DialogSignInBinding extends DataBindingBase {
  public final ImageView closeButton;
  public final TextView signInButton;
  public final TextView skipButton;
  public final TextView legalText;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btnSignInClose, 1);
    sViewsWithIds.put(R.id.btnGoogleSignIn, 2);
    sViewsWithIds.put(R.id.btnSignInSkip, 3);
    sViewsWithIds.put(R.id.tvLegalNotice, 4);
  }

  public DialogSignInBinding(View rootView) {
    super(rootView, 0, null);
    final Object[] bindings = mapBindings(rootView, 5, sViewsWithIds);
    this.closeButton = (ImageView) bindings[1];
    this.signInButton = (TextView) bindings[2];
    this.skipButton = (TextView) bindings[3];
    this.legalText = (TextView) bindings[4];
    ((FrameLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
