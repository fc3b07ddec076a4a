/*
 * Loads an interstitial for a mediation request. It builds extras from the configuration's context
 * and mediation extras under the "c_admob" tag, applies them and empty keywords to the ad object
 * held by the click callback, then starts the load.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

public final class InMobiInterstitialRenderer extends MediationRendererBase {
   @Override
   public final void renderAd(ClickCallback clickCallback, MediationInterstitialAdConfiguration configuration) {
      // The extras and keywords are both applied before load() is called.
      HashMap extras = (HashMap) InMobiExtrasFactory.create(configuration.getContext(), "c_admob", configuration.getMediationExtras()).extras;
      ((InMobiInterstitial) clickCallback.adObject).setExtras(extras);
      InMobiInterstitial interstitial = (InMobiInterstitial) clickCallback.adObject;
      interstitial.setKeywords("");
      interstitial.load();
   }

   public InMobiInterstitialRenderer(MediationAdLoadCallback callback, AdLoaderDelegate loaderDelegate, AdEventSink eventSink) {
      // All three collaborators are passed unchanged to the base class.
      super(callback, loaderDelegate, eventSink);
   }
}
