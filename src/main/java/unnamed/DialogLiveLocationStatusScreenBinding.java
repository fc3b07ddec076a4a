/*
 * Written for the build, a stand-in: the binding of dialog_live_location_status_screen under the name
 * com.ralvedor.DataBinderMapperImpl uses. The first commit's binding of this layout is SheetLayoutBinding (the abstract part),
 * which stays out of the build with its dialog (LiveLocationStatusDialog); once it comes in, this becomes the concrete binding extending it.
 * Until then it binds the tagged root only, as a binding with no views or variables.
 */
package unnamed;

import android.view.View;

import com.rayo.routerecorder.R;

public final class DialogLiveLocationStatusScreenBinding extends DataBindingBase {

  public DialogLiveLocationStatusScreenBinding(View rootView) {
    super(rootView, 0, null);
    rootView.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
