/*
 * Stand-in for com.google.api.client.util.store.a_2, an R8-named helper that the shrinker put in the Google HTTP
 * client's package (not a class of that library). Its one call, s(context, receiver, filter), registers a
 * broadcast receiver for the app's own broadcasts, with the not-exported flag that Android 14 asks for.
 */
package com.google.api.client.util.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class a_2 {
    private a_2() {
    }

    public static Intent s(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
