/*
 * Written for the build: starts the zone-id ad network's SDK (Yandex Mobile Ads) once and tells the
 * listener when it is ready.
 */
package unnamed;

import android.content.Context;

import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

public final class AdSdkInitializer {
    public static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

    private AdSdkInitializer() {
    }

    public void initialize(Context context, InitializationListener listener) {
        MobileAds.initialize(context, listener);
    }
}
