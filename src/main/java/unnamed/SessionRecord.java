/*
 * Record that adds an execution policy, item list, state and enabled flag to what BaseRecord
 * keeps, and exposes them through the RecordDetails getters. Every field is final and set once in
 * the constructor. The item list is stored as passed rather than copied, so later changes by the
 * caller show through getItems.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class SessionRecord
        extends BaseRecord
        implements RecordDetails {

    public final ExecutionPolicy executionPolicy;

    public final List items;

    public final RecordState state;

    public final boolean enabled;

    public SessionRecord(
            String sessionId,
            LinkedHashSet tags,
            String specPath,
            LinkedHashMap persistableVariables,
            Bundle transientVariables,
            HashSet pendingSteps,
            HashSet completedSteps,
            LinkedHashMap screenStateDataWriters,
            String metadataFilePath,
            ExecutionPolicy executionPolicy,
            List items,
            RecordState state,
            boolean enabled) {

        // The first nine arguments are passed to BaseRecord unchanged and in order; only the last
        // four are stored here.
        super(sessionId, tags, specPath, persistableVariables, transientVariables, pendingSteps, completedSteps, screenStateDataWriters, metadataFilePath);

        this.executionPolicy = executionPolicy;

        this.items = items;

        this.state = state;

        this.enabled = enabled;

    }

    @Override
    public final RecordState getState() {
        return state;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final ExecutionPolicy getPolicy() {
        return executionPolicy;
    }

}
