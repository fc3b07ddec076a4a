/*
 * Written for the build: the concrete binding of dialog_live_location_status_screen (it replaces the
 * root-only stand-in DialogLiveLocationStatusScreenBinding the data-binding mapper built). Its three
 * variables are the ones LiveLocationShareSheet sets: the sheet (fragment; its share button sends the
 * sheet's buildShareMessage()), sessionId (the line under the title) and shareLink (the link shown).
 * Shaped as the data-binding compiler shapes a binding.
 */
package unnamed;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rayo.routerecorder.R;

public final class LiveLocationStatusBindingImpl extends LiveLocationStatusBinding {
  private static final int[] IDS = {
      R.id.titleText, R.id.pulseView, R.id.rippleOne, R.id.rippleTwo, R.id.settingsButton,
      R.id.settingsSummaryText, R.id.sessionText, R.id.linkText, R.id.btnShareLink};
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    for (int i = 0; i < IDS.length; i++) {
      sViewsWithIds.put(IDS[i], i + 1);
    }
  }

  public LiveLocationShareSheet fragment;
  public String sessionId;
  public String shareLink;
  public long dirtyFlags = -1L;
  private final TextView sessionText;
  private final TextView linkText;
  private final View btnShareLink;

  public LiveLocationStatusBindingImpl(View root) {
    this(root, mapBindings(root, IDS.length + 1, sViewsWithIds));
  }

  private LiveLocationStatusBindingImpl(View root, Object[] b) {
    super(root, (TextView) b[1], (View) b[2], (View) b[3], (View) b[4], (View) b[5], (TextView) b[6]);
    sessionText = (TextView) b[7];
    linkText = (TextView) b[8];
    btnShareLink = (View) b[9];
    ((View) b[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
    sessionText.setText(sessionId);
    linkText.setText(shareLink);
    final LiveLocationShareSheet sheet = fragment;
    btnShareLink.setOnClickListener(sheet == null ? null : v -> {
      Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
          .putExtra(Intent.EXTRA_TEXT, sheet.buildShareMessage());
      sheet.startActivity(Intent.createChooser(send, null));
    });
  }
}
