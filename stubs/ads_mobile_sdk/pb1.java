/*
 * Stand-in for the R8-named class `pb1` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): the holder of the
 * application context the SDK was started with (b.a). The stand-in SDK is not started, so b stays
 * null until something sets it.
 */
package ads_mobile_sdk;

import android.content.Context;

public final class pb1 {
    /** The SDK's application holder: a is the application context. */
    public static volatile pb1 b;

    public Context a;

    public pb1(Context context) {
        this.a = context;
    }
}
