/*
 * Image view that acts as a clickable ad: each touch-down posts a JSON click report for the ad
 * held in CurrentAd's static fields and opens that ad's click URL with an ACTION_VIEW intent. The
 * report is sent to the clicks path by a DispatchTask2 run on a new thread, not on the view's own
 * executor. That single-thread executor is shut down when the view leaves the window. The string
 * fields start empty and are changed only through setters that reject null.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class AdBannerView extends AppCompatImageView {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public String bundleId = "";
    public String deviceId = "";
    public String countryName = "";
    public String slugName = "";

    public AdBannerView(Context context) {
        super(context);
    }

    public final String getBundleId() {
        return bundleId;
    }

    public final String getCountryName() {
        return countryName;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final ExecutorService getExecutor() {
        return executor;
    }

    public final String getSlugName() {
        return slugName;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // shutdownNow interrupts a running task and drops queued ones; after this the executor
        // rejects new submissions.
        if (executor != null) executor.shutdownNow();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            CoroutineUtils.onAdClick();
            String adId = CurrentAd.adId;
            String campaignId = CurrentAd.campaignId;
            // The click is reported only when both ids are non-empty, but the URL below is still
            // opened either way.
            if (adId.length() != 0 && campaignId.length() != 0) {
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("device_id", this.deviceId);
                    jSONObject.put("ad_id", adId);
                    jSONObject.put("campaign_id", campaignId);
                    jSONObject.toString();
                    DispatchTask2 postTask = new DispatchTask2("v1/ad-serve/clicks", jSONObject, new AdServeCallback(this, 13), 3);
                    Thread thread = new Thread(postTask);
                    thread.start();
                } catch (Exception exception) {
                    exception.getMessage();
                }
            }
            try {
                // An empty click URL skips the launch but still consumes the touch;
                // ActivityNotFoundException is raised when no installed app handles the URL.
                if (CurrentAd.clickUrl.length() > 0) {
                    Uri uri = Uri.parse(CurrentAd.clickUrl);
                    uri.getClass();
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    this.getContext().startActivity(intent);
                }
                return true;
            } catch (ActivityNotFoundException activityNotFoundException) {
                activityNotFoundException.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // True is returned for every event, including non-down events and failed launches, so the
        // view keeps receiving the gesture.
        return true;
    }

    public final void setBundleId(String s) {
        // getClass() throws NullPointerException on null, so these fields never hold null.
        s.getClass();
        this.bundleId = s;
    }
    public final void setDeviceId(String s) {
        s.getClass();
        this.deviceId = s;
    }
    public final void setCountryName(String s) {
        s.getClass();
        this.countryName = s;
    }
    public final void setSlugName(String s) {
        s.getClass();
        this.slugName = s;
    }
}
