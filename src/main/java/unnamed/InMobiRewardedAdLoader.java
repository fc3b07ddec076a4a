/*
 * Loads a rewarded ad through an InMobiInterstitial held in the ClickCallback. initSdkAndLoad
 * checks the server parameters and, if they are valid, initializes the SDK with the account id and
 * an SdkInitCallback built from this loader, the context and the configuration. loadAd gives the
 * ad object its extras and an empty keyword string before calling load().
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

public final class InMobiRewardedAdLoader extends RewardedAdLoaderBase {

  public InMobiRewardedAdLoader(
      MediationAdLoadCallback mediationAdLoadCallback,
      AdFactory inMobiRewardedAdFactory,
      ConsentHelper inMobiConsent) {
    super(mediationAdLoadCallback, inMobiRewardedAdFactory, inMobiConsent);
  }

  @Override
  public final void loadAd(
      ClickCallback pPreLoadInfo, MediationRewardedAdConfiguration configuration) {
    // The extras come from the context, the literal "c_admob" and the mediation extras. The extras
    // field of the result is cast to HashMap.
    HashMap extras = (HashMap) _MemoryType.createExtras(configuration.getContext(), "c_admob", configuration.getMediationExtras()).extras;
    ((InMobiInterstitial) pPreLoadInfo.ad).setExtras(extras);
    ((InMobiInterstitial) pPreLoadInfo.ad).setKeywords("");
    ((InMobiInterstitial) pPreLoadInfo.ad).load();
  }

  public final void initSdkAndLoad(MediationRewardedAdConfiguration configuration) {
    Context context = configuration.getContext();
    Bundle serverParameters = configuration.getServerParameters();
    // The account id comes from the "accountid" key, and the identifier is read separately. If
    // validate returns an AdError, it is reported through onFailure and initialization never
    // starts.
    String accountId = serverParameters.getString("accountid");
    AdError error = InMobiParamUtils.validate(InMobiParamUtils.readIdentifier(serverParameters), accountId);
    if (error != null) {
      loadCallback.onFailure(error);
      return;
    }
    initializer.init(
        context,
        accountId,
        new SdkInitCallback(this, context, configuration, 1));
  }
}
