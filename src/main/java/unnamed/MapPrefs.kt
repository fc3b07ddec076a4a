package unnamed

import android.content.SharedPreferences

/**
 * The app's preferences store, written from its callers (one store under several names in the code:
 * MapPrefs, AnalyticsLogger, PreferenceStore): values are read with a default and written by key; the
 * value comes first, the key second.
 */
object MapPrefs {
    /** The app's default SharedPreferences; AnalyticsLogger names the same store. */
    @JvmField
    val prefs: SharedPreferences = AppContext.get()
        .getSharedPreferences(AppContext.get().packageName + "_preferences", 0)

    /** The stored value under key, or default when none is stored. */
    @JvmStatic
    fun get(default: Any, key: String): Any = prefs.all[key] ?: default

    /** Stores a Boolean, Int, Long, Float or String under key. */
    @JvmStatic
    fun put(value: Any, key: String) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type: ${value.javaClass.name}")
        }
        editor.apply()
    }

    /** Drops the value stored under key (RecordRouteFragment's timer reset). */
    @JvmStatic
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** The battery-optimization prompt (BatteryPromptDialog); null when it was not shown. */
    @JvmStatic
    fun showOptimizationPrompt(messageRes: Int, listener: BatteryPromptListener, fragmentManager: androidx.fragment.app.FragmentManager): Any? =
        BatteryPromptDialog.show(messageRes, listener, fragmentManager)
}
