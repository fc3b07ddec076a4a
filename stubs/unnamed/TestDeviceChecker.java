/*
 * Stand-in for the Mobile Ads SDK's test-device check (no registry serves the next-gen SDK) that
 * CaseSuspendLambda case 13 asks: a device is a test device when its hashed id is among the
 * configured test ids. The stand-in SDK is given none, so no device is one.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class TestDeviceChecker {
    public final Set<String> testDeviceIds = new HashSet<>();

    public boolean isTestDevice(Context context) {
        return testDeviceIds.contains(DeviceIdHelper.getDeviceId(context));
    }
}
