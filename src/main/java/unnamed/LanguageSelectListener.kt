package unnamed

/**
 * Written for the build: told by the language dialog (LanguageSelectionDialog.selectedItem, called
 * from LanguageSearchBinding) once a new language has been stored. SplashActivity implements it to
 * move on from the first-run language choice; the first commit lacks it.
 */
interface LanguageSelectListener {
    fun onLanguageChanged()
}
