/*
 * Stand-in for the Mobile Ads SDK's device-id helper (no registry serves the next-gen SDK) that
 * CaseSuspendLambda case 13 prints for setTestDeviceIds: the upper-case MD5 of the device's
 * ANDROID_ID, as the SDK documents it.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceIdHelper {
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return androidId.toUpperCase();
        }
    }
}
