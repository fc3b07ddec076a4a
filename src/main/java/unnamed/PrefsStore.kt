package unnamed

import android.content.SharedPreferences

/** Reads one value of a preferences file without a default (the app's prefs are MapPrefs.prefs). */
object PrefsStore {
    /** The stored value under key, or null when none is stored. */
    @JvmStatic
    fun get(prefs: SharedPreferences, key: String): Any? = prefs.all[key]
}
