/*
 * Stand-in for com.mbridge.msdk.MBridgeSDK of the Mintegral SDK (no registry serves it): the SDK's
 * entry point. init completes at once and tells its listener so.
 */
package com.mbridge.msdk;

import android.content.Context;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.Map;

public class MBridgeSDK {
    /**
     * Initialises the SDK with the app's keys. The stand-in has nothing to set up, so initialisation
     * completes at once and the listener is told so.
     */
    public void init(Map<?, ?> keys, Context context, SDKInitStatusListener listener) {
        if (listener != null) {
            listener.onInitSuccess();
        }
    }
}
