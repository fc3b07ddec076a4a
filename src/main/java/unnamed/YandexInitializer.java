/*
 * Written for the build: starts the Yandex Mobile Ads SDK once (the first commit lacks it).
 * initialize runs then as soon as the SDK is up, at once when it already is.
 */
package unnamed;

import android.content.Context;

import com.yandex.mobile.ads.common.MobileAds;

public final class YandexInitializer {
    public static final YandexInitializer instance = new YandexInitializer();

    private boolean initialized;

    private YandexInitializer() {
    }

    public void initialize(Context context, Runnable then) {
        if (initialized) {
            then.run();
            return;
        }
        MobileAds.initialize(context, () -> {
            initialized = true;
            then.run();
        });
    }
}
