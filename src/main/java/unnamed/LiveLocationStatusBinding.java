/*
 * Written for the build: the binding of dialog_live_location_status_screen as LiveLocationShareSheet
 * names it (the abstract part; LiveLocationStatusBindingImpl is the concrete one, which
 * com.ralvedor.DataBinderMapperImpl builds). The views the sheet reads. The first commit's older
 * binding of this layout, SheetLayoutBinding, stays out with its dialog (LiveLocationStatusDialog).
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public abstract class LiveLocationStatusBinding extends DataBindingBase {
  public final View rootView;
  public final TextView titleText;
  public final View pulseView;
  public final View rippleOne;
  public final View rippleTwo;
  public final View settingsButton;
  public final TextView settingsSummaryText;

  protected LiveLocationStatusBinding(View root, TextView titleText, View pulseView, View rippleOne, View rippleTwo,
      View settingsButton, TextView settingsSummaryText) {
    super(root, 0, null);
    this.rootView = root;
    this.titleText = titleText;
    this.pulseView = pulseView;
    this.rippleOne = rippleOne;
    this.rippleTwo = rippleTwo;
    this.settingsButton = settingsButton;
    this.settingsSummaryText = settingsSummaryText;
  }
}
