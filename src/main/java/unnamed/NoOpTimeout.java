/*
 * Timeout variant: d and g return this without storing their argument, and f does nothing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends hc4 {

    @Override
    public hc4 d(long timeoutNanos) {
        return this;
    }

    @Override
    public void f() {
    }

    @Override
    public hc4 g(long deadlineNanoTime) {
        TimeUnit.MILLISECONDS.getClass();
        return this;
    }
}
