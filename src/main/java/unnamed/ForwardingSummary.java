/*
 * Answers the summary queries by forwarding each call, with arguments unchanged, to the shared
 * SummaryBase.defaultInstance, so every ForwardingSummary reports whatever that single instance
 * holds. The class keeps no state of its own, and minValue is the one override that does not
 * forward.
 */
package unnamed;

import java.io.Serializable;

public final class ForwardingSummary extends SummaryBase implements Serializable {
    @Override
    public final int valueAt(int index) {
        return SummaryBase.defaultInstance.valueAt(index);
    }

    @Override
    public final double average() {
        return SummaryBase.defaultInstance.average();
    }

    @Override
    public final double sum() {
        return SummaryBase.defaultInstance.sum();
    }

    @Override
    public final float scaledValue() {
        return SummaryBase.defaultInstance.scaledValue();
    }

    @Override
    public final int count() {
        return SummaryBase.defaultInstance.count();
    }

    @Override
    public final int countAt(int index) {
        return SummaryBase.defaultInstance.countAt(index);
    }

    @Override
    public final double minValue() {
        throw null;
    }
}
