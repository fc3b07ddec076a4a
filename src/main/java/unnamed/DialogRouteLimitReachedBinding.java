/*
 * Written for the build: the binding of dialog_route_limit_reached under the name com.ralvedor.DataBinderMapperImpl
 * uses, with the views RouteLimitReachedDialog reads. Shaped as the data-binding compiler shapes a binding with no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rayo.routerecorder.R;

public final class DialogRouteLimitReachedBinding extends DataBindingBase {
  public final TextView messageText;
  public final Button primaryButton;
  public final Button secondaryButton;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.messageText, 1);
    sViewsWithIds.put(R.id.primaryButton, 2);
    sViewsWithIds.put(R.id.secondaryButton, 3);
  }

  public DialogRouteLimitReachedBinding(View rootView) {
    super(rootView, 0, null);
    final Object[] bindings = mapBindings(rootView, 4, sViewsWithIds);
    this.messageText = (TextView) bindings[1];
    this.primaryButton = (Button) bindings[2];
    this.secondaryButton = (Button) bindings[3];
    ((FrameLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
