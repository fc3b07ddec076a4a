/*
 * Written for the build: how long a route screen waits before it builds its map, so that the
 * window's opening animation runs first (the system's medium animation time).
 */
package unnamed;

import android.content.Context;

public final class AdHistory {
    private AdHistory() {
    }

    public static long getDelay(Context context) {
        return context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }
}
