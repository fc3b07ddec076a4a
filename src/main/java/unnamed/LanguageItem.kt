package unnamed

/**
 * Written for the build: one language of the app's list (LanguageRegistry), as the language dialog,
 * its adapter and search filter read it: id (stored as selected_language_id), code (the locale tag
 * AppLocale applies), its English name and its own name, and whether it is the ticked row.
 */
class LanguageItem(
    @JvmField val id: Int,
    @JvmField val code: String,
    @JvmField val name: String,
    @JvmField val localName: String,
) {
    @JvmField
    var selected: Boolean = false

    /** The name the settings row shows. */
    val title: String get() = localName
}
