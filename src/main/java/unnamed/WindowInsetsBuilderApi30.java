/*
 * Builds insets through the platform WindowInsets.Builder and wraps the result in a
 * WindowInsetsHolder. The constructor starts from the holder's platform insets when there are any,
 * otherwise from an empty builder. Each setter converts its c02 with e() and forwards it to that
 * builder. build calls prepare, builds the platform insets, then copies the base class's type,
 * stable and display insets onto the result's impl.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderApi30 extends WindowInsetsBuilder {

    public final android.view.WindowInsets.Builder mPlatBuilder;

    public WindowInsetsBuilderApi30(WindowInsetsHolder insets) {
        super(insets);
        android.view.WindowInsets typeOnlyInsets = insets.getPlatformInsets();
        mPlatBuilder = (typeOnlyInsets != null)
                ? WindowInsetsPlatform.fromWindowInsets(typeOnlyInsets) :
                WindowInsetsPlatform.newBuilder();
    }

    @Override
    public WindowInsetsHolder build() {
        // prepare is called before mPlatBuilder.build(), so anything it applies to the builder is
        // included in wi.
        prepare();
        android.view.WindowInsets wi = mPlatBuilder.build();
        WindowInsetsHolder result = WindowInsetsHolder.fromPlatformInsets(wi, null);
        final c02[] finalTypeInsets = mTypeInsets;
        result.impl.setTypeInsets(finalTypeInsets);
        // The result's impl gets a null cutout, whatever the platform insets carried.
        result.impl.setDisplayCutout(null);
        result.impl.setStableInsets(mStableInsets);
        result.impl.setDisplayInsets(mDisplayInsets);
        return result;
    }

    @Override
    public void setStableInsets(c02 insets) {
        WindowInsetsPlatform.setStableInsets(mPlatBuilder, insets.e());
    }

    @Override
    public void setSystemWindowInsets(c02 insets) {
        WindowInsetsPlatform.setSystemWindowInsets(mPlatBuilder, insets.e());
    }

    @Override
    public void setSystemGestureInsets(c02 insets) {
        WindowInsetsPlatform.setSystemGestureInsets(mPlatBuilder, insets.e());
    }

    @Override
    public void setMandatorySystemGestureInsets(c02 insets) {
        WindowInsetsPlatform.setMandatorySystemGestureInsets(mPlatBuilder, insets.e());
    }

    @Override
    public void setTappableElementInsets(c02 insets) {
        WindowInsetsPlatform.setTappableElementInsets(mPlatBuilder, insets.e());
    }

    /**
     * This form takes no holder and relies on the implicit no-argument super(), so it starts from
     * an empty builder.
     */
    public WindowInsetsBuilderApi30() {
        mPlatBuilder = WindowInsetsPlatform.newBuilder();
    }
}
