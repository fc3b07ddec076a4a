/*
 * Stand-in for the Mobile Ads SDK's banner view (R8-merged, invented name; no registry serves the
 * SDK): the frame SuspendTaskLambda case 11 puts a loaded banner's view in. It keeps the banner and
 * its info, and lays itself out anew on refreshLayout.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerLayout extends FrameLayout {
    public static int stability;
    public BannerData bannerData;
    public Object adInfo;

    public BannerLayout(Context context) {
        super(context);
    }

    public void refreshLayout() {
        requestLayout();
    }
}
