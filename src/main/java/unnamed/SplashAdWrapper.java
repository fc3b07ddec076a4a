/*
 * Shows a loaded splash ad over the current screen through the loader's splash handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.mbridge.msdk.out.MBSplashHandler;

public final class SplashAdWrapper extends MediationAdBase {

    public String placementId;

    public SplashAdWrapper(MediationAdLoadCallback loadCallback, AppUtils bridge) {
        super(loadCallback, bridge);
    }

    @Override
    public final void showAd(Context context) {
        // The context must be an Activity or the cast throws; nothing happens while no loader is
        // set.
        Activity activity = (Activity) context;
        if (this.loader != null) {
            RelativeLayout layout = new RelativeLayout(activity);
            // A fresh layout is attached to the content view before the handler check, so it stays
            // attached even when the handler is null.
            ViewGroup root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            root.addView(layout);
            SplashLoader loader = this.loader;
            MBSplashHandler handler = (MBSplashHandler) loader.handler;
            if (handler != null) {
                handler.show(layout, this.placementId);
            }
        }
    }
}
