/*
 * Stand-in for com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus of
 * Google's next-gen Mobile Ads SDK (no registry serves it): the state of the mediation adapters
 * after initialisation. The stand-in has none, so the map is empty.
 */
package com.google.android.libraries.ads.mobile.sdk.initialization;

import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
