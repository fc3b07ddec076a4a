/*
 * Checks a value against a suspend predicate, then reports whether a private SharedPreferences
 * file holds any of the given keys, or any entry at all for ALL_KEYS.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsCondition(
    private val context: Context,
    private val prefsName: String,
    keys: Set<String>,
    private val predicate: suspend (Any?) -> Boolean,
    private val dataSource: PrefsDataSource
) {
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /** Keys to look for; null when [ALL_KEYS] was passed. */
    private val keySet: Set<String>? = if (keys === ALL_KEYS) null else keys.toSet()

    suspend fun checkCondition(value: Any?): Boolean {
        if (!predicate(value)) return false

        val keySet = keySet
        return if (keySet == null) {
            // Without a key filter, any stored preference counts
            prefs.all.isNotEmpty()
        } else {
            keySet.any(prefs::contains)
        }
    }
}
