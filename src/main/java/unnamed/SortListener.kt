package unnamed

/** Told the order picked in RouteSortBottomSheet. */
fun interface SortListener {
    fun onSortSelected(sort: RouteSortOrder)
}
