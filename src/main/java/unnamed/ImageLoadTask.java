/*
 * Runs one of two actions for an interstitial ad dialog. Mode 0 makes the dialog's loading view
 * visible. Any other mode downloads and decodes the ad image on the calling thread and posts the
 * bitmap to the main thread through DispatchRunnable2 with code 24. If that fails, the task
 * cancels the dialog's timeout callback and clears the loading flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import android.view.View;
import java.io.InputStream;
import java.net.URL;

/**
 * Mode 0 shows the loading view. Any other mode downloads the image at CurrentAd.interstitialImageUrl.
 */
public final class ImageLoadTask implements Runnable {
    public final int mode;
    public final InterstitialAdDialog holder;

    public ImageLoadTask(InterstitialAdDialog holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        InterstitialAdDialog holder = this.holder;

        switch (mode) {
            case 0:
                InterstitialAdBinding interstitialAdBinding = holder.binding;
                if (interstitialAdBinding != null) {
                    interstitialAdBinding.loadingView.setVisibility(View.VISIBLE);
                }
                return;
            default:
                try {
                    Bitmap bitmap;
                    // Network I/O here means this branch cannot run on the Android main thread,
                    // where it would throw and land in the catch below. The stream is closed
                    // before posting, and a null result from decodeStream (data that cannot be
                    // decoded) is passed on unchanged.
                    try (InputStream inputStream = new URL(CurrentAd.interstitialImageUrl).openStream()) {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                    // A Handler bound to the main looper delivers the bitmap on the UI thread,
                    // whichever thread ran this task.
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(24, holder, bitmap));
                } catch (Exception e) {
                    Handler handler = holder.handler;
                    Runnable runnable = holder.timeoutRunnable;
                    // Cancelling the pending timeout keeps it from also firing after this error
                    // has already ended the loading state.
                    handler.removeCallbacks(runnable);
                    InterstitialAdBinding interstitialAdBinding2 = holder.binding;
                    if (interstitialAdBinding2 == null) {
                        // This call always throws; the following throw null never runs and only
                        // satisfies the compiler's flow analysis.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    interstitialAdBinding2.setLoading(Boolean.FALSE);
                    e.printStackTrace();
                }
                return;
        }
    }
}
