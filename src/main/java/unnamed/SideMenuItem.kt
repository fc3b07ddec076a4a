package unnamed

/**
 * Written for the build (the first commit lacks it): one entry of the recording screen's drawer
 * menu (MultiViewAdapter type 1). RecordRouteActivity builds them with the arguments of a Kotlin
 * default-argument call: id, icon, title, the icon's URL (house ads; null for the app's own
 * entries) and the mask of the defaulted arguments, in which bit 16 stands for "selected": the
 * home entry, built with 104, starts selected, the others (120, 24) do not.
 */
class SideMenuItem(
    @JvmField val id: Int,
    @JvmField val iconRes: Int,
    @JvmField val title: String,
    iconUrl: String?,
    defaults: Int,
) {
    /** A house ad's icon, loaded instead of iconRes when not empty. */
    @JvmField
    val iconUrl: String = iconUrl ?: ""

    @JvmField
    var isSelected: Boolean = (defaults and 16) == 0

    @JvmField
    var badgeCount: Int = 0

    /** Whether the drawer lists the entry (RouteQueryMapper 24 filters on it). */
    @JvmField
    var visible: Boolean = true
}
