package unnamed

/**
 * Written for the build: the app's languages (the first commit lacks the list). Id 1, English, is
 * the one taken when none was stored. currentLanguage is the code of the stored choice, or the
 * device language before the user picked one.
 */
object LanguageRegistry {
    @JvmField
    val languages: List<LanguageItem> = listOf(
        LanguageItem(1, "en", "English", "English"),
        LanguageItem(2, "es", "Spanish", "Español"),
        LanguageItem(3, "fr", "French", "Français"),
        LanguageItem(4, "de", "German", "Deutsch"),
        LanguageItem(5, "it", "Italian", "Italiano"),
        LanguageItem(6, "pt", "Portuguese", "Português"),
        LanguageItem(7, "ru", "Russian", "Русский"),
        LanguageItem(8, "tr", "Turkish", "Türkçe"),
        LanguageItem(9, "ar", "Arabic", "العربية"),
        LanguageItem(10, "hi", "Hindi", "हिन्दी"),
        LanguageItem(11, "ja", "Japanese", "日本語"),
        LanguageItem(12, "ko", "Korean", "한국어"),
        LanguageItem(13, "zh", "Chinese", "中文"),
        LanguageItem(14, "id", "Indonesian", "Bahasa Indonesia"),
    )

    @JvmStatic
    fun currentLanguage(): String {
        val id = PrefsStore.get(MapPrefs.prefs, "selected_language_id") as? Number
            ?: return LanguageProvider.currentLanguage
        return languages.firstOrNull { it.id == id.toInt() }?.code ?: LanguageProvider.currentLanguage
    }
}
