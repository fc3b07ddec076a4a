/*
 * Stand-in for a font-loading callback (ResourcesCompat.FontCallback's target): keeps the loaded font.
 */
package unnamed;

import android.graphics.Typeface;

public class FontHolder {
    public Typeface typeface;

    public void onFontLoaded(Typeface typeface) {
        this.typeface = typeface;
    }
}
