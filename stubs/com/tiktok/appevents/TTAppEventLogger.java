/*
 * Stand-in for com.tiktok.appevents.TTAppEventLogger of the TikTok app-events SDK (no registry
 * serves it): the SDK's event logger. The stand-in logs and sends nothing: its methods are the
 * bodies of tasks the app's merged dispatch classes run, and do nothing.
 */
package com.tiktok.appevents;

import org.json.JSONObject;

public final class TTAppEventLogger {
    /** Why queued events are sent; the app's merged classes name only the type. */
    public enum FlushReason {
    }

    /** Body of the logger's deferred-deeplink callback (R8 name). */
    public static void g(DeeplinkCallbackWrapper callback) {
    }

    /** Body of the logger's event-tracking task (R8 name). */
    public static void f(String event, JSONObject properties, JSONObject context) {
    }

    /** Body of the logger's flush task (R8 name). */
    public static void i(TTAppEventLogger self, FlushReason reason) {
    }
}
