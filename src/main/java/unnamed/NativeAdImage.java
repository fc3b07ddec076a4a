/*
 * Wraps a URI as a native ad image whose scale is fixed at 1.0; the image carries no drawable,
 * only its URI.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeAdImage extends NativeAd.Image {

    public final Uri uri;

    public final double scale = 1.0d;

    public NativeAdImage(Uri uri) {
        this.uri = uri;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.Image
    public final Drawable getDrawable() {
        // Always null, so the image is reachable only through getUri.
        return null;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.Image
    public final double getScale() {
        return this.scale;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.Image
    public final Uri getUri() {
        return this.uri;
    }
}
