package unnamed

/**
 * The orders of the saved-route list. The choice is stored by name in pref_route_list_sort and
 * handed to RouteSortBottomSheet as the enum itself.
 */
enum class RouteSortOrder {
    DATE_NEWEST,
    DATE_OLDEST,
    DISTANCE_LONGEST,
    DISTANCE_SHORTEST,
    DURATION_LONGEST,
    DURATION_SHORTEST,
    NAME_AZ,
    NAME_ZA;

    companion object {
        /** The order stored under [name]; an unknown or missing name gives DATE_NEWEST. */
        @JvmStatic
        fun fromName(name: String?): RouteSortOrder = entries.firstOrNull { it.name == name } ?: DATE_NEWEST
    }
}
