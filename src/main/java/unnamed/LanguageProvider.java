/*
 * Written for the build: the app language that ad requests carry; the device language until the
 * user picks another.
 */
package unnamed;

import java.util.Locale;

public final class LanguageProvider {
    private LanguageProvider() {
    }

    public static volatile String currentLanguage = Locale.getDefault().getLanguage();
}
