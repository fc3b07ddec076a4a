/*
 * Stand-in for com.facebook.ads.MediaView of the Facebook Audience Network SDK: the view that
 * plays a native ad's media, a plain FrameLayout that shows nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
