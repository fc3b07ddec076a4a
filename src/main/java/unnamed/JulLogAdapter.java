/*
 * Routes log calls with an integer level to java.util.logging and to a channel-event path. log
 * maps the level through IntEnums.ordinal to a JUL level and writes through LogRecordWriter when
 * the JUL logger accepts it. When isLoggable allows, it then builds a ChannelEvent stamped with
 * the clock's nano time. logFormatted runs MessageFormat only when one of the two sinks could take
 * the message.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

// Logger backed by JUL.
public final class JulLogAdapter extends Config {
    
    public final LogRecordWriter logger;
    public final CompositeCodecFactory clock;
    
    public JulLogAdapter(LogRecordWriter logger, CompositeCodecFactory clock) {
        this.logger = logger;
        // The clock is checked for null at construction under the label "time"; the logger is not
        // checked.
        DatabaseExecutor.checkNotNull(clock, "time");
        this.clock = clock;
    }
    
    public static Level toJavaLevel(int i) {
        int ordinal = IntEnums.ordinal(i);
        // Ordinal 1 maps to FINER, ordinals 2 and 3 to FINE, and every other ordinal to FINEST.
        return ordinal == 1 ? Level.FINER : ordinal != 2 && ordinal != 3 ? Level.FINEST : Level.FINE;
    }
    
    @Override // unnamed.Config
    public final void log(int i, String str) {
        LogId logId = this.logger.logId;
        Level javaLevel = toJavaLevel(i);
        if (LogRecordWriter.logger.isLoggable(javaLevel)) {
            LogRecordWriter.log(logId, javaLevel, str);
        }
        if (this.isLoggable(i)) {
            if (i == 1) {
                return;
            }
            int ordinal = IntEnums.ordinal(i);
            // Ordinal 2 becomes CT_WARNING, 3 becomes CT_ERROR, and anything else CT_INFO.
            MessageType messageType = ordinal != 2 ? ordinal != 3 ? MessageType.CT_INFO : MessageType.CT_ERROR : MessageType.CT_WARNING;
            long now = this.clock.currentNanoTime();
            DatabaseExecutor.checkNotNull(str, "description");
            new ChannelEvent(str, messageType, now, null);
            synchronized (this.logger.lock) {
            }
        }
    }
    
    @Override // unnamed.Config
    public final void logFormatted(int i, String str, Object... args) {
        Level javaLevel = toJavaLevel(i);
        // When neither sink accepts the level, null is passed instead of a formatted string, so
        // dropped messages are never formatted.
        log(i, !this.isLoggable(i) && !LogRecordWriter.logger.isLoggable(javaLevel) ? null : MessageFormat.format(str, args));
    }
    
    public final boolean isLoggable(int i) {
        if (i != 1) {
            synchronized (this.logger.lock) {
            }
        }
        return false;
    }
}
