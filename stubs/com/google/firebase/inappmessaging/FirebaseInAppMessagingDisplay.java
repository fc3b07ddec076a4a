/*
 * Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay of Firebase In-App
 * Messaging display (no registry serves it): the display of in-app messages, which the app's
 * merged classes implement. Nothing in the build calls its method, so the stand-in declares none.
 */
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplay {
}
