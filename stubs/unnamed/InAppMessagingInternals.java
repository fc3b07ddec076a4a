/*
 * Stand-ins for Firebase In-App Messaging's internals (merged into the app under invented names) that
 * DispatchRunnable2 names in its case 0 (an A/B-testing experiment made active; its case 23 reads
 * the model's InAppMessage and CampaignMetadata). The stand-in FirebaseInAppMessaging never makes
 * these, so nothing reaches them; each holds only the members that case calls.
 */
package unnamed;

import java.util.Date;

/** Activates the experiment of a message (FIAM's ABT integration). */
class ExperimentActivator {
    final ExperimentSink experimentSink = new ExperimentSink();
}

/** The A/B-testing side: it keeps the active experiment. */
class ExperimentSink {
    ExperimentInfo activeExperiment;

    void setActiveExperiment(ExperimentInfo info) throws ExperimentException {
        if (info.experimentId == null || info.experimentId.isEmpty()) {
            throw new ExperimentException("The experiment has no id.");
        }
        this.activeExperiment = info;
    }
}

/** An experiment as a message carries it. */
class ExperimentPayload {
    String experimentId;
    String variantId;
    String triggerEvent;
    long startTimeMillis;
    long triggerTimeoutMillis;
    long timeToLiveMillis;

    String getExperimentId() {
        return experimentId;
    }

    String getVariantId() {
        return variantId;
    }

    String getTriggerEvent() {
        return triggerEvent;
    }

    long getStartTimeMillis() {
        return startTimeMillis;
    }

    long getTriggerTimeoutMillis() {
        return triggerTimeoutMillis;
    }

    long getTimeToLiveMillis() {
        return timeToLiveMillis;
    }

    @Override
    public String toString() {
        return experimentId + "/" + variantId;
    }
}

/** An experiment as A/B testing takes it. */
class ExperimentInfo {
    final String experimentId;
    final String variantId;
    final String triggerEvent;
    final Date startTime;
    final long triggerTimeoutMillis;
    final long timeToLiveMillis;

    ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime, long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.startTime = startTime;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }
}

/** A failure of A/B testing. */
class ExperimentException extends Exception {
    ExperimentException(String message) {
        super(message);
    }
}
