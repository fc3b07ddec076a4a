/*
 * Written for the build: the view binding of activity_splash as SplashActivity builds it (it looks
 * the views up itself and passes them in this order). The first commit lacks it.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivitySplashBinding {
    public final ConstraintLayout rootView;
    public final Input featureExport;
    public final Input featureRecord;
    public final Input featureTrack;
    public final LinearLayout layoutFeatures;
    public final LinearLayout layoutTagline;
    public final TextView tvAppName;
    public final TextView tvSubtitle;

    public ActivitySplashBinding(ConstraintLayout rootView, Input featureExport, Input featureRecord,
            Input featureTrack, LinearLayout layoutFeatures, LinearLayout layoutTagline,
            TextView tvAppName, TextView tvSubtitle) {
        this.rootView = rootView;
        this.featureExport = featureExport;
        this.featureRecord = featureRecord;
        this.featureTrack = featureTrack;
        this.layoutFeatures = layoutFeatures;
        this.layoutTagline = layoutTagline;
        this.tvAppName = tvAppName;
        this.tvSubtitle = tvSubtitle;
    }
}
