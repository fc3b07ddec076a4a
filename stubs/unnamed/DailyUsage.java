/*
 * Stand-in for an ad SDK's daily-usage store (merged into RouteQueryMapper case 11): the counter's key
 * and the day stamp its Set-valued entries hold.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DailyUsage {
    public static final PreferenceKey COUNTER_KEY = new PreferenceKey("counter");

    private DailyUsage() {
    }

    public static String formatDay(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}
