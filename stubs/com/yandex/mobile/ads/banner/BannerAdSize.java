/*
 * Stand-in for com.yandex.mobile.ads.banner.BannerAdSize of the Yandex Mobile Ads SDK (no registry
 * serves it): the size of a banner in dp.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    /** Factory of sizes (the companion of the SDK's Kotlin class, R8-named `a`). */
    public static final Companion a = new Companion();

    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp; 0 for a sticky size, whose height the SDK picks when an ad comes. */
    public int getHeight() {
        return height;
    }

    public static final class Companion {
        private Companion() {
        }

        /** A sticky banner as wide as the given width in dp. */
        public BannerAdSize sticky(Context context, int width) {
            return new BannerAdSize(width, 0);
        }
    }
}
