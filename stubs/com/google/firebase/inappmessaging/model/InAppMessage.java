/*
 * Stand-in for com.google.firebase.inappmessaging.model.InAppMessage of Firebase In-App Messaging
 * (no registry serves its display): the message handed to a display. The merged MultiTaskWrapper
 * reads only its campaign metadata, whether the message is a test message.
 */
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
    private final CampaignMetadata campaignMetadata;

    public InAppMessage(CampaignMetadata campaignMetadata) {
        this.campaignMetadata = campaignMetadata;
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }
}
