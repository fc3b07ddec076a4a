/*
 * Written for the build: the in-house banner's work after the ad-serve answer (TypedHolder's
 * onSuccess runs kind 9 on the banner's executor): it loads the served banner image and shows it, or
 * hides the banner when the image can't be had. AdServeCallback does the same inline.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.InputStream;
import java.net.URL;

public final class ControllerTask implements Runnable {
    public final AdBannerView view;
    public final int kind;

    public ControllerTask(AdBannerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 9) return;
        String adId = CurrentAd.adId;
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = new URL(CurrentAd.bannerImageUrl).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                main.post(() -> view.setVisibility(View.GONE));
                return;
            }
            main.post(() -> {
                view.setImageBitmap(bitmap);
                view.setVisibility(View.VISIBLE);
                synchronized (CommonUtils.seenAdvertiseIds) {
                    CommonUtils.seenAdvertiseIds.add(adId);
                }
            });
        } catch (Exception e) {
            main.post(() -> view.setVisibility(View.GONE));
        }
    }
}
