/*
 * Stand-in for com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity of the
 * Yandex Mobile Ads SDK (no registry serves it): the SDK's integration inspector screen, a plain
 * Activity that nothing opens here.
 */
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

public class IntegrationInspectorActivity extends Activity {
    /** Body of one of its click callbacks (R8 name); the stand-in does nothing. */
    public static void i(IntegrationInspectorActivity self, View view) {
    }
}
