/*
 * Stand-in for com.google.android.ump.FormError of Google's User Messaging Platform (consent) SDK
 * (no registry serves it): why a consent form could not be shown.
 */
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
