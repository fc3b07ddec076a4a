package unnamed;

import java.util.HashMap;

/**
 * Holds the config values required to compute the retry delay for a media key.
 *
 * <p>Let the following be defined:
 *
 * <ul>
 *   <li>{@code initialDelay}: initial delay value for the media key from {@link #values}.
 *   <li>{@code exponentialBase}: base of the exponential retry delay increase, 3.
 *   <li>{@code numberOfRetries}: number of retries we are computing the delay for.
 * </ul>
 *
 * <p>The retry delay performs an exponential backoff of the {@code initialDelay} based on the
 * {@code numberOfRetries} performed: {@code initialDelay * exponentialBase ^ (numberOfRetries -
 * 1)}, scaled by a multiplier of at least 1. The result is never below {@code now} minus the
 * clock's time and is capped to the media key's {@code maximumDelay}.
 */
public final class SchedulerConfig {

  /**
   * Read on every computeDelay call; the lower bound of the delay is measured against its current
   * time.
   */
  public final Clock clock;

  /** Contains the values for the initial and the maximum delay for each media key. */
  public final HashMap<MediaKey, SchedulerValues> values;

  public SchedulerConfig(Clock clock, HashMap<MediaKey, SchedulerValues> values) {
    this.clock = clock;
    this.values = values;
  }

  /**
   * Computes the retry delay based on the {@code mediaKey}'s values and the number of retries
   * using the formula:
   *
   * <p>{@code min(max(initialDelay * exponentialBase ^ (numberOfRetries - 1) * multiplier, now -
   * clockTime), maximum)}
   */
  public final long computeDelay(MediaKey mediaKey, long now, int numberOfRetries) {
    long uptimeMillis = clock.getTime();
    // How far now lies ahead of the clock. If now is behind the clock this is negative and the
    // floor below has no effect.
    long eventMillis = now - uptimeMillis;
    // A media key with no entry yields null here, and the next line throws.
    SchedulerValues values = this.values.get(mediaKey);

    long currentDelay = values.initialDelay;
    int exponent = numberOfRetries - 1;
    long baseValue = currentDelay > 1 ? currentDelay : 2;
    // With numberOfRetries 1 the exponent is 0, log(0) is negative infinity and the multiplier
    // falls to 1. Example: initialDelay 1000 and 3 retries give log(10000)/log(2000) ≈ 1.21, so 9
    // * 1000 * 1.21 ≈ 10905.
    double multiplier = Math.max(1, Math.log(10000) / Math.log(baseValue * exponent));
    // The cast truncates toward zero.
    long exponentialRetry = (long) (Math.pow(3, exponent) * currentDelay * multiplier);

    // The delay is never below eventMillis.
    long minDelay = Math.max(exponentialRetry, eventMillis);

    // Caps the delay to the maximum delay.
    return Math.min(minDelay, values.maximumDelay);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return clock.equals(that.clock) && values.equals(that.values);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the same two fields that equals compares.
    int h = (clock.hashCode() ^ 1000003) * 1000003;
    return values.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
  }
}
