/*
 * Stand-in for Media3 AudioAttributes' API 32 helper: sets the spatialization behavior on the builder.
 */
package unnamed;

import android.media.AudioAttributes;

public final class SpatializationHelper {
    private SpatializationHelper() {
    }

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
