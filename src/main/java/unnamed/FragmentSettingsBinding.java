/*
 * Written for the build, a stand-in: the binding of fragment_settings under the name
 * com.ralvedor.DataBinderMapperImpl uses. The first commit's binding of this layout is SettingsViewHolder,
 * which stays out of the build with its screen (SettingsFragment); once it comes in, the mapper names SettingsViewHolder and this file goes.
 * Until then it binds the tagged root only, as a binding with no views or variables.
 */
package unnamed;

import android.view.View;

import com.rayo.routerecorder.R;

public final class FragmentSettingsBinding extends DataBindingBase {

  public FragmentSettingsBinding(View rootView) {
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
