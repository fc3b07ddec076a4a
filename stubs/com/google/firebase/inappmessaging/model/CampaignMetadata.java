/*
 * Stand-in for com.google.firebase.inappmessaging.model.CampaignMetadata of Firebase In-App
 * Messaging (its display is not served): a message's campaign, here only whether it is a test.
 */
package com.google.firebase.inappmessaging.model;

public class CampaignMetadata {
    private final boolean isTestMessage;

    public CampaignMetadata(boolean isTestMessage) {
        this.isTestMessage = isTestMessage;
    }

    public boolean getIsTestMessage() {
        return isTestMessage;
    }
}
