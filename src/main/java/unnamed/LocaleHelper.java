/*
 * Moves locale lists between Configuration objects, LocaleListCompat and the process default,
 * always converting through language-tag strings. applyLocaleDelta writes into its third
 * configuration only when the first two differ.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public abstract class LocaleHelper
{
    // Copies the new locales into the delta configuration when they differ from the old ones.
    public static void applyLocaleDelta(@NonNull Configuration paramConfiguration, @NonNull Configuration paramConfiguration2, @NonNull Configuration paramConfiguration3) {

        LocaleList localeList1 = paramConfiguration.getLocales();
        LocaleList localeList2 = paramConfiguration2.getLocales();
        if (!localeList1.equals(localeList2)) {
            paramConfiguration3.setLocales(localeList2);
            // The single legacy locale field is copied along with the list, so both views of the
            // delta agree.
            paramConfiguration3.locale = paramConfiguration2.locale;
        } 
    }

    public static LocaleListCompat getAppLocales(Configuration paramConfiguration) {
        // Rebuilds the list from its tag string instead of wrapping the original LocaleList.
        return LocaleListCompat.fromLanguageTags(paramConfiguration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(LocaleListCompat paramLocaleListCompat) {
        // Replaces the process-wide default locale list.
        LocaleList.setDefault(LocaleList.forLanguageTags(paramLocaleListCompat.impl.localeList.toLanguageTags()));
    }

    public static void applyConfigLocales(Configuration paramConfiguration, LocaleListCompat paramLocaleListCompat) {
        // Overwrites the configuration's whole locale list with the given locales.
        paramConfiguration.setLocales(LocaleList.forLanguageTags(paramLocaleListCompat.impl.localeList.toLanguageTags()));
    }

}
