/*
 * Runs the settings screen. It supplies the layout, title and tag to BaseFragment. When the view
 * is created, it applies padding, binds itself as the host, and fills the distance-unit and
 * language labels from stored preferences. It also sets which sections show, based on login state,
 * the stored email, the deletion flag and the privacy-options requirement from the consent
 * library. The battery-optimization switch is read from PowerManager both at view creation and on
 * every resume. A language change sends a broadcast to RestartAppReceiver inside this package.
 * setDistanceUnit and openAppSettings can be called at any time after the binding exists.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.ralvedor.helpers.RestartAppReceiver
import com.rayo.routerecorder.R

class SettingsFragment : BaseFragment<SettingsViewHolder>(), LanguageSelectListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun getTitleRes(): Int {
        return R.string.settings
    }

    override fun getTagName(): String {
        return SettingsFragment::class.java.name
    }

    /**
     * showDelete already requires loggedIn, so showAccount ends up equal to loggedIn. Example:
     * logged in, stored email "a", deletion not requested. Then the account section, restore row,
     * delete row and edit-profile divider all show. With the deletion flag true, only the delete
     * row and divider hide.
     */
    fun updateVisibility() {
        val loggedIn = SyncApiRepository.isLoggedIn()
        // A missing or empty stored email counts as no email.
        val hasEmail = (PrefsStore
            .get(MapPrefs.prefs, "pref_email") as CharSequence?).isNullOrEmpty().not()
        // A missing flag counts as false. A stored value of another type makes the Boolean cast
        // throw.
        val deletionRequested = (PrefsStore
            .get(MapPrefs.prefs, "pref_account_deletion_requested") ?: false) as Boolean
        val showDelete = loggedIn && hasEmail && !deletionRequested
        val showAccount = loggedIn || showDelete

        binding.tvAccountSection.visibility = if (showAccount) View.VISIBLE else View.GONE
        binding.cardAccountSection.visibility = if (showAccount) View.VISIBLE else View.GONE
        binding.rowRestore.visibility = if (loggedIn) View.VISIBLE else View.GONE
        // The share row and change-password divider are always hidden, whatever the state.
        binding.rowShare.visibility = View.GONE
        binding.rowDeleteAccount.visibility = if (showDelete) View.VISIBLE else View.GONE
        binding.dividerEditProfile.visibility = if (loggedIn && showDelete) View.VISIBLE else View.GONE
        binding.dividerChangePassword.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Stops before requireContext when the fragment is detached, since requireContext would
        // throw there.
        if (isAdded.not()) return
        // Re-read on each resume so the switch shows the current system setting, including a
        // change the user made in system settings.
        binding.switchBatteryUnrestricted.isChecked =
            (requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager)
                .isIgnoringBatteryOptimizations(requireContext().packageName)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils2.applyDefaultPadding(binding.statusBarScrim)
        ViewUtils2.applyPadding(13, binding.scrollSettings)

        // Bind the host and mark it dirty so the layout rebinds
        val hostBinding = binding
        hostBinding.host = this
        // Bit 1 is set under the binding's own lock, then the change is announced and a rebind is
        // scheduled so the layout picks up the new host.
        synchronized(hostBinding) {
            hostBinding.dirtyFlags = hostBinding.dirtyFlags or 1L
        }
        hostBinding.notifyBindingChanged()
        hostBinding.scheduleRebind()

        // Mile shows only when the stored unit is non-empty and not "Kilometer". Example: "Mile"
        // gives mile, while missing or "" gives kilometer.
        binding.setPrimaryText(
            if ((PrefsStore.get(MapPrefs.prefs, "distance_unit") ?: "") != "Kilometer" &&
                ((PrefsStore.get(MapPrefs.prefs, "distance_unit") ?: "") as CharSequence)
                    .isNotEmpty()
            ) getString(R.string.mile) else getString(R.string.kilometer)
        )

        // A missing language id counts as 1. If no registry entry has that id, the English title
        // is used. A stored non-number makes the cast throw.
        val selectedLangId = ((PrefsStore
            .get(MapPrefs.prefs, "selected_language_id") ?: 1) as Number).toInt()
        val languageBinding = binding
        languageBinding.secondaryText = LanguageRegistry.languages
            .firstOrNull { it.id == selectedLangId }?.title
            ?: getString(R.string.language_english)
        // Bit 4 goes with the secondary-text change, using the same lock, notify and rebind order
        // as the host binding above.
        synchronized(languageBinding) {
            languageBinding.dirtyFlags = languageBinding.dirtyFlags or 4L
        }
        languageBinding.notifyBindingChanged()
        languageBinding.scheduleRebind()

        updateVisibility()
        // The distance value and the debug card are always hidden on this screen.
        binding.tvDistanceValue.visibility = View.GONE
        binding.cardDebugSection.visibility = View.GONE

        // The policy section is shown only when the consent status is REQUIRED; in every other
        // case its visibility stays as the layout sets it.
        if (UserMessagingPlatform.getConsentInformation(requireContext())
                .privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        ) {
            binding.tvPolicySection.visibility = View.VISIBLE
            binding.cardPolicySection.visibility = View.VISIBLE
        }

        // Repeats the onResume check so the switch is right on first display.
        if (isAdded.not()) return
        binding.switchBatteryUnrestricted.isChecked =
            (requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager)
                .isIgnoringBatteryOptimizations(requireContext().packageName)
    }

    override fun onLanguageChanged() {
        val intent = Intent(requireContext(), RestartAppReceiver::class.java)
        // Setting the package limits the broadcast to receivers in this app.
        intent.setPackage(mActivity.packageName)
        mActivity.sendBroadcast(intent)
    }

    /**
     * The unit counts as kilometer only when it exactly matches the km string resource; any other
     * value, including "", shows mile.
     */
    fun setDistanceUnit(unit: String) {
        binding.setPrimaryText(
            if (unit == getString(R.string.km)) {
                getString(R.string.kilometer)
            } else {
                getString(R.string.mile)
            }
        )
    }

    fun openAppSettings() {
        try {
            val intent =
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            // The "package:" URI opens the details screen for this app alone.
            intent.data = Uri.parse("package:" + requireContext().packageName)
            startActivity(intent)
        } catch (e: Exception) {
            // The settings screen may be unavailable; nothing to do
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
