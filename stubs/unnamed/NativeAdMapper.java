/*
 * Stand-in for the Facebook mediation adapter's native-ad mapper: the callback it reports video
 * events to.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public final class NativeAdMapper {
    public MediationNativeAdCallback adCallback;
}
