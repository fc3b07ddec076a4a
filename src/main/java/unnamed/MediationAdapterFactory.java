/*
 * Loads a mediation adapter class by name through reflection and wraps the new instance according
 * to two things: whether the RTB path is requested, and which ad format the instance supports. It
 * returns null when no wrapper fits.
 */
package unnamed;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

public final class MediationAdapterFactory {

    public static AdapterWrapper createAdapter(MediationAdapterFactory factory, String className, boolean isRtb, ads_mobile_sdk.av2 adFormat, int flags) {
        // Bits of flags mark parameters left at their defaults.
        boolean skipMediationAdapter = false;
        // Bit 2 forces the non-RTB path.
        if ((flags & 2) != 0) {
            isRtb = false;
        }

        // Like the other bits, a set bit 4 applies that parameter's default, which skips the
        // MediationAdapter path; an ordinary call (flags 0) keeps it.
        if ((flags & 4) != 0) {
            skipMediationAdapter = true;
        }

        // Bit 8 sets the format to UNKNOWN. That matches none of the format checks below, so only
        // the Adapter fallback can apply.
        if ((flags & 8) != 0) {
            adFormat = ads_mobile_sdk.av2.UNKNOWN;
        }

        // These checks sit outside the try, so a null factory, className or adFormat throws
        // NullPointerException instead of returning null.
        factory.getClass();
        className.getClass();
        adFormat.getClass();

        try {
            Class clazz = Class.forName(className);
            // The class needs a no-argument constructor that can be called. Exceptions from
            // loading or constructing it are swallowed below, but Errors are not.
            Object instance = clazz.getDeclaredConstructor().newInstance();
            // On the RTB path, an instance that is not an RtbAdapter returns null without trying
            // the Adapter fallback.
            if (isRtb) {
                if (instance instanceof RtbAdapter) {
                    return new ads_mobile_sdk.ly2((RtbAdapter) instance);
                }
            } else {
                if (instance instanceof MediationAdapter) {
                    MediationAdapter innerAdapter = (MediationAdapter) instance;
                    // Example: a class that implements both MediationBannerAdapter and Adapter,
                    // with adFormat BANNER and flags 0, yields z42. The same call with flags 4
                    // yields ko1.
                    if ((adFormat == ads_mobile_sdk.av2.BANNER && innerAdapter instanceof MediationBannerAdapter
                            || adFormat == ads_mobile_sdk.av2.INTERSTITIAL && innerAdapter instanceof MediationInterstitialAdapter
                            || adFormat == ads_mobile_sdk.av2.NATIVE && innerAdapter instanceof MediationNativeAdapter)
                            && !skipMediationAdapter) {
                        return new ads_mobile_sdk.z42((MediationAdapter) instance);
                    }
                }

                if (instance instanceof Adapter) {
                    return new ads_mobile_sdk.ko1((Adapter) instance);
                }
            }
        } catch (Exception e) {
            // Missing or non-instantiable adapter class yields no adapter.
        }

        return null;
    }
}
