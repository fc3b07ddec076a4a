/*
 * Receives measurement SDK events and forwards only those with a non-null origin and a name absent
 * from EventFilter.blockedEvents, repackaging each into a new Bundle for the delegate's reporter.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
  public final EventReporter delegate;

  public AnalyticsEventForwarder(EventReporter eventReporter) {
    this.delegate = eventReporter;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
    // Forward event only if origin is non-null and the event name is not blocked.
    if (origin != null && !EventFilter.blockedEvents.contains(name)) {
      // The caller's params Bundle is nested whole under "params" rather than merged into the top
      // level.
      Bundle bundle = new Bundle();
      bundle.putString("name", name);
      bundle.putLong("timestampInMillis", timestampMillis);
      bundle.putBundle("params", params);
      delegate.reporter.dispatch(3, bundle);
    }
  }
}
