/*
 * Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks of Firebase
 * In-App Messaging (its display is not served): what a display reports back about the message it
 * shows. The merged MultiTaskWrapper only keeps it for the shown message; nothing calls its members.
 */
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
