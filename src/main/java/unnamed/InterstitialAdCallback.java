/*
 * Written for the build: the ad-serve answer of the house interstitial, which InterstitialAdDialog
 * names AdResponseCallback(dialog) (the first commit lacks it, and the import screen's storage callback
 * bears that name too). It reads the served ad as the merged TypedHolder reads the same answer (ad and
 * campaign ids, android_interstitial_image_url), then loads the image on the dialog's executor
 * (ImageLoadTask 1). A failure ends the wait as ImageLoadTask's own failure does: the timeout is
 * cancelled and the spinner hidden.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InterstitialAdCallback implements DispatchTask2.Callback {
    public final InterstitialAdDialog dialog;

    public InterstitialAdCallback(InterstitialAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String body) {
        try {
            JSONObject data = new JSONObject(body).getJSONObject("data");
            CurrentAd.adId = data.optString("ad_id");
            CurrentAd.campaignId = data.optString("campaign_id");
            CurrentAd.interstitialImageUrl = data.optString("android_interstitial_image_url");
            dialog.executor.execute(new ImageLoadTask(dialog, 1));
        } catch (Exception e) {
            onFailed(e.getMessage());
        }
    }

    @Override
    public void onFailed(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            dialog.handler.removeCallbacks(dialog.timeoutRunnable);
            dialog.binding.setLoading(Boolean.FALSE);
        });
    }
}
