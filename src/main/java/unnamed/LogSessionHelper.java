/*
 * Copies a session's log session id into the builder's bundle under "log-session-id", skipping it
 * when LogSessionUtils.isNull reports it absent.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public abstract class LogSessionHelper {
  public static void applyLogSessionId(final FormatBuilder builder, final PlayerSession loadEventInfo) {
    final SessionInfo sessionInfo = loadEventInfo.sessionInfo;
    final LogSessionId logSessionId = sessionInfo.logSessionId;
    final LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
    if (!LogSessionUtils.isNull(logSessionId)) {
      builder.bundle.setString("log-session-id", logSessionId.getStringId());
    }
  }
}
