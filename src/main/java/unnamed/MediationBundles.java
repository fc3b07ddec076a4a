/*
 * Static helpers that turn ad-request data into Google Mobile Ads mediation inputs: per-adapter
 * extras bundles, a string bundle built from a JSON map, NativeAdOptions mapped from a
 * NativeAdConfig, and the maximum content rating with a JSON override.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Iterator;

// Utility class to interact with mediation extras and network extras.
public abstract class MediationBundles {
    
    public static Bundle getMediationExtras(AdRequestData request, MediationExtrasReceiver mediationExtrasReceiver) {
        request.getClass();
        // Extras are keyed by the receiver's runtime class name; a missing entry yields a fresh
        // empty Bundle, never null.
        Bundle bundle = (Bundle) request.networkExtras.get(mediationExtrasReceiver.getClass().getName());
        return bundle == null ? new Bundle() : bundle;
    }
    
    public static Bundle buildRequestBundle(JsonMap json) {
        json.getClass();
        Bundle bundle = new Bundle();
        Iterator keys = ((KeySetView) json.members.keySet()).iterator();
        while (keys.hasNext()) {
            String str = (String) ((KeyIterator) keys).nextNode().key;
            try {
                str.getClass();
                // Members whose asString throws IllegalStateException are skipped, so only values
                // that convert to strings reach the bundle.
                String value = json.get(str).asString();
                value.getClass();
                bundle.putString(str, value);
            } catch (IllegalStateException unused) {
            }
        }
        // The rating key is dropped from the bundle; getContentRating reads it from the JSON
        // instead.
        bundle.remove("max_ad_content_rating");
        return bundle;
    }
    
    public static NativeAdOptions toNativeAdOptions(NativeAdConfig config) {
        config.getClass();
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        // Switch-map position 1 gives ratio 0, and positions 2, 3, 4 and 5 give 1, 2, 3 and 4; any
        // other position calls WhenErrors.noMatch and returns null.
        int i = tc5.$SwitchMap$unnamed$gx2[((AspectRatioOption) config.getMediaAspectRatio()).ordinal()];
        int i2 = 0;
        if (i == 2) {
            i2 = 1;
        } else if (i != 1) {
            if (i == 3) {
                i2 = 2;
            } else if (i == 4) {
                i2 = 3;
            } else if (i != 5) {
                WhenErrors.noMatch();
                return null;
            } else {
                i2 = 4;
            }
        }
        builder.setMediaAspectRatio(i2);
        // Position 1 gives placement 0, and positions 2, 3 and 4 give 1, 2 and 3; any other
        // position returns null after noMatch.
        int i3 = tc5.$SwitchMap$unnamed$m5[((AdChoicesCorner) config.getAdChoicesPlacement()).ordinal()];
        int i4 = 0;
        if (i3 != 1) {
            if (i3 == 2) {
                i4 = 1;
            } else if (i3 == 3) {
                i4 = 2;
            } else if (i3 != 4) {
                WhenErrors.noMatch();
                return null;
            } else {
                i4 = 3;
            }
        }
        builder.setAdChoicesPlacement(i4);
        GestureDirection direction = config.getClickGestureDirection();
        int i5 = direction == null ? -1 : tc5.$SwitchMap$unnamed$hx2[direction.ordinal()];
        // Positions 1 to 4 map to the bit values 1, 2, 4 and 8; a null direction (-1) or any other
        // position gives 0.
        int i6 = i5 != 1 ? i5 != 2 ? i5 != 3 ? i5 != 4 ? 0 : 8 : 4 : 2 : 1;
        builder.enableCustomClickGestureDirection(i6, config.isTapAllowed());
        builder.setRequestCustomMuteThisAd(config.isCustomMuteThisAdRequested());
        VideoConfig videoConfig = config.getVideoConfig();
        VideoOptions videoOptions = null;
        // Video options are attached only when the config carries a VideoConfig.
        if (videoConfig != null) {
            videoOptions = new VideoOptions.Builder().setStartMuted(videoConfig.startMuted).setClickToExpandRequested(videoConfig.clickToExpandRequested).setCustomControlsRequested(videoConfig.customControlsRequested).build();
        }
        if (videoOptions != null) {
            builder.setVideoOptions(videoOptions);
        }
        return builder.build();
    }
    
    public static String getContentRating(JsonMap json, MediationContext context) {
        json.getClass();
        // A rating present in the JSON wins over the request's maxAdContentRating, even when the
        // request also sets one.
        return json.members.containsKey("max_ad_content_rating") ? json.get("max_ad_content_rating").asString() : context.request.maxAdContentRating;
    }
}
