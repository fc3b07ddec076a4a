package unnamed

import android.content.Context

/** A helper class that checks if [predicate] is satisfied and [keys] exist in the shared preferences. */
class PreferenceKeyChecker(
    private val extendedRuntimeException: Context,
    private val preferenceIterator: String,
    keys: Set<String>,
    predicate: suspend (Any?) -> Boolean,
    private val delegate: PrefsDelegate
) {

    private val predicate = predicate

    /**
     * Opened lazily, so the preferences file is only read once the predicate has passed.
     */
    private val prefs =
        lazy {
            extendedRuntimeException.getSharedPreferences(preferenceIterator, Context.MODE_PRIVATE)
        }

    /**
     * Only the exact EmptyKeySet.KEYS instance means "any value". Any other empty set makes every
     * match false, because any() on an empty set is false.
     */
    private val keys: Set<String>? =
        if (keys === EmptyKeySet.KEYS) null else CollectionUtil.toSet(keys)

    /**
     * Returns `true` if [predicate] returns `true` for [predicateResult] and any of [keys] is set
     * in the preferences, or `false` if otherwise.
     *
     * If [predicate] returns `true` and no specific keys were given, this will return `true` as
     * soon as any value is set in the preferences.
     */
    suspend fun matchesPredicate(predicateResult: Any?): Boolean {
        // The predicate runs first, and a false result skips all preference access.
        if (!predicate.invoke(predicateResult)) {
            // The predicate isn't matched, return false.
            return false
        }

        val keys = this.keys
        return if (keys == null) {
            // If the predicate returns `true` and there are no specific keys to check, return true
            // as long as any values are set.
            val hasAnyValues = prefs.value.all.isNotEmpty()
            hasAnyValues
        } else {
            // If the predicate returns `true` and there are specific keys to check, return true
            // as long as any of the keys is set.
            val hasAnyKey =
                prefs.value.run {
                    keys.any { key -> this.contains(key) }
                }
            hasAnyKey
        }
    }
}
