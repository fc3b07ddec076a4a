/*
 * Stand-in for two library statics that R8 merged under the name BaseDelegate and that ResultKt.kt
 * calls: r is the Mintegral mediation adapter's error maker (an AdError in the adapter's domain);
 * B is Cronet's reader of the app's manifest <meta-data> (an empty Bundle when there is none).
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;

public final class BaseDelegate {
    private BaseDelegate() {
    }

    public static AdError r(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.mintegral");
    }

    public static Bundle B(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Unable to read the app's own manifest", e);
        }
    }
}
