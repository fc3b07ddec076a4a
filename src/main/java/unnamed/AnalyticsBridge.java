/*
 * Declares what callers need from an analytics backend: logging events, reading and clearing
 * conditional user properties, timed listeners, and registering or removing event listeners.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public interface AnalyticsBridge {

    void logEvent(String origin, String name, Bundle params);

    List getConditionalUserProperties();

    int getMaxUserProperties();

    void clearConditionalUserProperty(String name);

    TimedListener createTimedListener(String name, TimeoutListener listener);

    void registerListener(EventListener listener);

    void unregisterListener(String name);
}
