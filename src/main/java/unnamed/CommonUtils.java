/*
 * Written for the build: the identity values that the in-house banner sends to the ad-serve
 * endpoint (device id, country, the ids of the ads already shown).
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.LinkedHashSet;
import java.util.Locale;

import org.json.JSONArray;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** Ids of the house ads shown in this process, oldest first. */
    public static final LinkedHashSet<String> seenAdvertiseIds = new LinkedHashSet<>();

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** The network's country code, else the locale's; null when neither is known. */
    public static String getCountryName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm != null ? tm.getNetworkCountryIso() : null;
        if (iso == null || iso.isEmpty()) iso = Locale.getDefault().getCountry();
        return iso == null || iso.isEmpty() ? null : iso;
    }

    public static JSONArray getSeenAdvertiseIds() {
        synchronized (seenAdvertiseIds) {
            return new JSONArray(seenAdvertiseIds);
        }
    }
}
