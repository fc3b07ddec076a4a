/*
 * Stand-in for androidx.fragment.app.v0, an R8-named helper that the shrinker put in AndroidX fragment's package
 * (not a class of the fragment library). Its one call, l(prefs, key), reads a stored preference value of any type,
 * or null when the key is absent.
 */
package androidx.fragment.app;

import android.content.SharedPreferences;

public final class v0 {
    private v0() {
    }

    public static Object l(SharedPreferences prefs, String key) {
        return prefs.getAll().get(key);
    }
}
