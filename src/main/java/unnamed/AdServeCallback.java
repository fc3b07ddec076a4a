/*
 * Written for the build: the answers of the house-ad requests of the in-house banner. Kind 9 is the
 * ad-serve answer: it keeps the ad (CurrentAd) and loads its banner image into the view; a failure
 * hides the view. Other kinds (the click report) need nothing from the answer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public final class AdServeCallback implements DispatchTask2.Callback {
    public final AdBannerView view;
    public final int kind;

    public AdServeCallback(AdBannerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String body) {
        if (kind != 9) return;
        try {
            JSONObject data = new JSONObject(body).getJSONObject("data");
            CurrentAd.adId = data.optString("ad_id");
            CurrentAd.campaignId = data.optString("campaign_id");
            CurrentAd.bannerImageUrl = data.optString("android_banner_image_url");
            CurrentAd.clickUrl = data.optString("android_redirect_url");
            String imageUrl = CurrentAd.bannerImageUrl;
            String adId = CurrentAd.adId;
            view.executor.execute(() -> {
                try (InputStream in = new URL(imageUrl).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        onFailed("undecodable image");
                        return;
                    }
                    new Handler(Looper.getMainLooper()).post(() -> {
                        view.setImageBitmap(bitmap);
                        view.setVisibility(View.VISIBLE);
                        synchronized (CommonUtils.seenAdvertiseIds) {
                            CommonUtils.seenAdvertiseIds.add(adId);
                        }
                    });
                } catch (Exception e) {
                    onFailed(e.getMessage());
                }
            });
        } catch (Exception e) {
            onFailed(e.getMessage());
        }
    }

    @Override
    public void onFailed(String message) {
        if (kind != 9) return;
        new Handler(Looper.getMainLooper()).post(() -> view.setVisibility(View.GONE));
    }
}
