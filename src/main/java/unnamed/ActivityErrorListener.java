/*
 * Error callback that, on each error, posts a SwitchRunnable built from the stored activity, ad
 * unit id, format and params (with kind 6 and false) to that activity's UI thread, then passes the
 * extras on to the superclass's onError.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public final class ActivityErrorListener extends BundleErrorCallback {
    public final Activity activity;
    public final String adUnitId;
    public final String adFormat;
    public final Map params;

    public ActivityErrorListener(AdRequestHandler context, ads_mobile_sdk.o01 o01, Activity activity, String adUnitId, String adFormat, Map params) {
        super(o01);
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.params = params;
    }

    @Override
    public final void onError(Bundle extras) {
        Activity activity = this.activity;
        String adUnitId = this.adUnitId;
        String adFormat = this.adFormat;
        Map params = this.params;
        // The post happens before super.onError runs, so the UI work is already queued even if the
        // superclass handling throws.
        activity.runOnUiThread(new SwitchRunnable(activity, adUnitId, adFormat, params, 6, false));
        super.onError(extras);
    }
}
