/*
 * Stand-in for the banner view of Google's next-gen Mobile Ads SDK (merged into the app under this
 * invented name). It holds the handle and the ad loaded into it; the stand-in SDK draws nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    public AdHandle adHandle;
    public Object loadedAd;

    public AdContainerView(Context context) {
        super(context);
    }

    /** Drops the ad shown in the view. */
    public void clearAd() {
        loadedAd = null;
    }

    /** Releases the view's ad for good. */
    public void release() {
        loadedAd = null;
        adHandle = null;
    }
}
