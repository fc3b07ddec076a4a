/*
 * Stand-in for com.tiktok.appevents.DeeplinkCallbackWrapper of the TikTok app-events SDK (no
 * registry serves it): the wrapper of a deferred-deeplink callback. The app's merged classes name
 * only the type.
 */
package com.tiktok.appevents;

public final class DeeplinkCallbackWrapper {
}
