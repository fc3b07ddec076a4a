/*
 * Stand-in for the Open Measurement (OMID) helper of the ads SDK that R8 merged into the app under
 * this invented name (no registry serves it): the attestation request that the OMID native-URL
 * handler in SdkUtils passes on. The stand-in SDK has no attestation service, so the request is
 * logged and dropped, as the SDK drops a request for a mechanism it doesn't support.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import ads_mobile_sdk.e7;

public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static void requestAttestation(Context context, String mechanism, e7 callback) {
        Log.i("OMIDLIB", "attestation not available: " + mechanism + " " + callback.a);
    }
}
