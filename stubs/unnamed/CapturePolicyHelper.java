/*
 * Stand-in for Media3 AudioAttributes' API 29 helper: sets the capture policy on the builder.
 */
package unnamed;

import android.media.AudioAttributes;

public final class CapturePolicyHelper {
    private CapturePolicyHelper() {
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
