/*
 * Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay of Firebase In-App
 * Messaging display (no registry serves it): the display of in-app messages, which the app's
 * merged classes implement (MultiTaskWrapper shows a message through it).
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
