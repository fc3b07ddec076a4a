/*
 * Written for the build: the interstitial's image arrived (ImageLoadTask posts it to the main thread as
 * DispatchRunnable2(24, dialog, bitmap), which is now in the build; this copy of its case 24 is
 * unused): the timeout is cancelled, the spinner hidden and the image shown.
 */
package unnamed;

import android.graphics.Bitmap;

public final class InterstitialImageRunnable implements Runnable {
    public final InterstitialAdDialog target;
    public final Bitmap argument;

    public InterstitialImageRunnable(InterstitialAdDialog target, Bitmap argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
                InterstitialAdDialog interstitialAdDialog = this.target;
                Bitmap bitmap = this.argument;
                // The timeout is cancelled first so it cannot fire after the image has arrived.
                interstitialAdDialog.handler.removeCallbacks(interstitialAdDialog.timeoutRunnable);
                InterstitialAdBinding interstitialAdBinding = interstitialAdDialog.binding;
                interstitialAdBinding.setLoading(Boolean.FALSE);
                interstitialAdBinding.adImage.setImageBitmap(bitmap);
    }
}
