/*
 * Written for the build: wraps an activity's base context in the app language (the locale
 * wrapper that the screens call as GpxFiles.wrap, GpxFiles.wrapContext, GpxFiles.applyLocale and
 * ClickDebouncer.wrapContext): the language picked in the language dialog, else the device's.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class AppLocale {
    private AppLocale() {
    }

    public static Context wrap(Context base) {
        Locale locale = Locale.forLanguageTag(LanguageRegistry.currentLanguage());
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }
}
