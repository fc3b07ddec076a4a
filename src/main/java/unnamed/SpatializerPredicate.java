/*
 * A filter used in audio track selection. It accepts every item unless the parameters constrain
 * channel count, the device is not a television and the item's field A exceeds 2. In that case the
 * item passes if it has one of four listed audio types and no usable spatializer exists. Otherwise
 * the spatializer must be supported, available, enabled and able to spatialize it with the
 * selector's audio attributes.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerPredicate implements ItemFilter {
    public final AudioTrackSelector selector;

    public SpatializerPredicate(AudioTrackSelector selector) {
        this.selector = selector;
    }

    @Override
    public final boolean apply(Object obj) {
        boolean z;
        AudioTrackSelector selector = this.selector;
        androidx.media3.common.b bVar = (androidx.media3.common.b) obj;
        // Parameters, the television flag and the spatializer are all read under selector.lock.
        synchronized (selector.lock) {
            z = true;
            if (selector.parameters.constrainChannelCount && !selector.isTelevision && bVar.A > 2) {
                String str = bVar.m;
                // Dolby formats are accepted when spatialization is unsupported
                boolean acceptDolby = false;
                if (str != null) {
                    switch (str) {
                        case "audio/eac3-joc":
                        case "audio/ac3":
                        case "audio/ac4":
                        case "audio/eac3":
                            SpatializerHelper helper = selector.spatializer;
                            // For these four types, an API level below 32, a missing helper or an
                            // unsupported spatializer accepts the item at once; for example,
                            // audio/ac3 on API 31 passes.
                            acceptDolby = PlatformInfo.sdkInt < 32 || helper == null || !helper.supported;
                            break;
                        default:
                            break;
                    }
                }
                // Every other case needs the full spatializer check, and any failing step rejects
                // the item; for example, a supported but disabled spatializer gives false.
                if (!acceptDolby) {
                    SpatializerHelper helper = selector.spatializer;
                    if (PlatformInfo.sdkInt < 32 || helper == null || !helper.supported
                            || !((Spatializer) helper.platformSpatializer).isAvailable()
                            || !((Spatializer) selector.spatializer.platformSpatializer).isEnabled()
                            || !selector.spatializer.canSpatialize(selector.audioAttributes, bVar)) {
                        z = false;
                    }
                }
            }
        }
        return z;
    }
}
