/*
 * Stand-in for com.startapp.android.publish.ads.banner.Banner of the StartApp (Start.io) SDK (no
 * registry serves it): the banner view that the older layouts hold. It is a plain FrameLayout
 * that loads and shows nothing; hideBanner() hides it.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hideBanner() {
        setVisibility(GONE);
    }
}
