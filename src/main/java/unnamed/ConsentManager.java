/*
 * Written for the build: the app's consent holder as the banner asks it. Consent is what the
 * consent SDK (UMP) reports: ads may be requested.
 */
package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) instance = new ConsentManager(context.getApplicationContext());
        return instance;
    }

    public boolean isConsentGiven() {
        return consentInformation.canRequestAds();
    }
}
