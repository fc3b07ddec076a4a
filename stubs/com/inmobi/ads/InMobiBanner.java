/*
 * Stand-in for com.inmobi.ads.InMobiBanner of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): a banner view, a plain FrameLayout that shows nothing.
 */
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;
import kotlin.jvm.functions.Function0;

public class InMobiBanner extends FrameLayout {
    public InMobiBanner(Context context) {
        super(context);
    }

    /** Body of one of the banner's internal callbacks (R8 name); the stand-in does nothing. */
    public static void a(InMobiBanner self, Function0<?> block) {
    }
}
