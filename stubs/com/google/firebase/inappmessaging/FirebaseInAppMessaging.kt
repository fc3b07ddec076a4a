/*
 * Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging of Firebase In-App
 * Messaging (its display is not served, and the real SDK needs a Firebase project and Google's
 * servers): the in-app messages the saved-routes screen pauses while it is hidden and triggers with
 * "route_list_viewed". No message is ever fetched, so a trigger shows nothing; it is logged.
 */
package com.google.firebase.inappmessaging

import android.util.Log

class FirebaseInAppMessaging private constructor() {
    private var suppressed = false

    fun setMessagesSuppressed(suppressed: Boolean) {
        this.suppressed = suppressed
    }

    fun areMessagesSuppressed(): Boolean = suppressed

    fun triggerEvent(eventName: String) {
        Log.d("FIAM", "trigger $eventName (suppressed=$suppressed)")
    }

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = instance
    }
}
