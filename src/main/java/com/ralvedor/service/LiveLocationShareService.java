/*
 * Shares the device location live under a unique code as a foreground service. A start intent
 * supplies the code, share URL, duration and expiry, and these are saved to private
 * SharedPreferences so a restart with a null intent can restore them. Each start registers updates
 * under "live_location_share", enqueues periodic watchdog work, posts a one-minute watchdog on the
 * main handler and schedules a timeout for what is left of the duration. An
 * "action_update_location_params" intent changes only the interval and displacement. onDestroy
 * enqueues expiry work for the code, clears saved and static state and leaves a stopped
 * notification.
 */
package com.ralvedor.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.ralvedor.activities.RecordRouteActivity;
import com.ralvedor.sync.network.SyncAPIInterface;
import com.ralvedor.sync.network.model.AddLiveLocationRequest;
import com.rayo.routerecorder.R;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ApiCompat;
import unnamed.DependencyProvider;
import unnamed.LocationBus;
import unnamed.LocationFilter;
import unnamed.LocationRequestEntry;
import unnamed.MainThreadAction;
import unnamed.RouteSaver;
import unnamed.ScheduledTask;
import unnamed.ServiceStartRequest;
import unnamed.SheetTask;

public final class LiveLocationShareService extends Service {

    private static final String TAG = "LiveLocationShareService";
    private static final String CHANNEL_ID = "live_location_share_channel";

    private static final String PREFS_NAME = "live_loc_share_svc_state";

    /**
     * Built from the static defaults in the constructor; its interval and distance are overwritten
     * each time updates start or parameters change.
     */
    public final LocationFilter locationRequest;

    public boolean locationActive;
    /**
     * Null means no active share: sendLocation ignores points, and onDestroy skips the expiry
     * work.
     */
    public String uniqueCode;
    /**
     * Holds at most one request in flight; sendLocation cancels the previous one before replacing
     * it.
     */
    public Call addLocationCall;
    public long lastSendTimeMs;
    /**
     * Per-instance copies of the static defaults; a fresh start intent resets them, while a
     * restart restores them from preferences.
     */
    public long fastestInterval;
    public float minDisplacement;
    /**
     * Runnable posted on mainHandler; only one is kept pending at a time.
     */
    public SheetTask watchdogTask;

    /**
     * Reads the statics, so an instance created after a parameter update in the same process uses
     * those values. After an onDestroy reset it uses 10000 ms and 20 m.
     */
    public LiveLocationShareService() {
        this.fastestInterval = defaultFastestInterval;
        this.minDisplacement = defaultMinDisplacement;
        this.locationRequest = new LocationFilter(fastestInterval, minDisplacement);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Drops the point when there is no code. Cancelling the previous call first means a slow
     * response cannot pile up behind newer points.
     */
    public final void sendLocation(double lat, double lng, double acc) {
        if (uniqueCode == null) return;
        Call prevCall = addLocationCall;
        if (prevCall != null) {
            prevCall.cancel();
        }
        // Records when the request was sent, not when it succeeded.
        lastSendTimeMs = System.currentTimeMillis();
        addLocationCall = ((SyncAPIInterface) new DependencyProvider(23).invoke()).addLiveLocation(uniqueCode,
                new AddLiveLocationRequest(lat, lng, acc));
        addLocationCall.enqueue(new RouteSaver(5));
    }

    /**
     * The start time is written only when withStartTime is true. Restarts and parameter updates
     * then keep the first start time, and the timeout still counts from the original share start.
     */
    public final void saveState(boolean withStartTime) {
        SharedPreferences p =
                getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.putString("pref_unique_code", uniqueCode)
                .putString("pref_share_url", shareUrl)
                .putInt("pref_duration_minutes", durationMinutes)
                .putString("pref_expire_at", expireAt)
                .putLong("pref_fastest_interval", fastestInterval)
                .putFloat("pref_min_displacement", minDisplacement);
        if (withStartTime) {
            editor.putLong("pref_start_time_ms",
                    System.currentTimeMillis());
        }
        editor.apply();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Static flag, so code outside any instance can see whether sharing is running.
        isRunning = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiCompat.noop();
            NotificationChannel ch = new NotificationChannel(
                    CHANNEL_ID,
                    "Live Location Sharing",
                    NotificationManager.IMPORTANCE_DEFAULT);
            ch.setShowBadge(false);
            ch.setSound(null, null);
            NotificationManager nm =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.createNotificationChannel(ch);
        }
        // Goes foreground at once; onStartCommand calls this again on every start.
        showForegroundNotification();
    }

    /**
     * Uses id 1003, the same id onDestroy reuses for the stopped notification, so that notice
     * replaces this one.
     */
    public final void showForegroundNotification() {
        Intent notifyIntent = new Intent(this, RecordRouteActivity.class);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, notifyIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(getString(R.string.live_location_share_notification_text));
        builder.setSmallIcon(R.drawable.ic_onesignal_stat);
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(true);
        builder.setPriority(0);
        builder.setForegroundServiceBehavior(1);
        Notification notification = builder.build();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ApiCompat.startLiveShareForeground(this, notification);
            } else {
                startForeground(1003, notification);
            }
        } catch (Exception e) {
            // If promotion fails, the service stops itself.
            Log.e(TAG, "startForegroundWithNotification failed", e);
            stopSelf();
        }
    }

    /**
     * Returns early when already active. Because of this, the watchdog work and the main-thread
     * watchdog are only set up on the first activation.
     */
    public final void startLocationUpdates() {
        if (locationActive) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return;
        }

        locationRequest.minTime = fastestInterval;
        locationRequest.minDistance = minDisplacement;
        // Each registration is keyed by name, so this listener is separate from the route
        // recorder's.
        LocationBus.addRequest(getApplicationContext(), "live_location_share",
                fastestInterval, minDisplacement,
                new ServiceStartRequest(this, 2));
        locationActive = true;

        // Periodic watchdog work: 15 minute interval, flex clamped to 5..15 minutes
        // 900000 ms is 15 minutes; the builder sets the flex to the interval.
        PeriodicWorkRequest req = new PeriodicWorkRequest.Builder(
                LocationShareWatchdogWorker.class, 900000L, TimeUnit.MILLISECONDS).build();

        // KEEP leaves existing unique work under this name in place, so a re-enqueue does not
        // reset its schedule.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "live_location_share_watchdog", ExistingPeriodicWorkPolicy.KEEP, req);

        // Removes any earlier watchdog runnable so only one stays pending; the new one runs 60000
        // ms, one minute, later.
        if (watchdogTask != null) {
            mainHandler.removeCallbacks(watchdogTask);
        }
        watchdogTask = new SheetTask(this, 16);
        mainHandler.postDelayed(watchdogTask, 60000L);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any other action falls through to the normal start path.
        if (Intrinsics.areEqual(
                intent != null ? intent.getAction() : null,
                "action_update_location_params")) {
            fastestInterval = intent.getLongExtra(
                    "extra_fastest_interval", fastestInterval);
            minDisplacement = intent.getFloatExtra(
                    "extra_min_displacement", minDisplacement);
            // Stored statically so later starts and new instances in this process use them, until
            // onDestroy resets them.
            defaultFastestInterval = fastestInterval;
            defaultMinDisplacement = minDisplacement;

            // When not yet active this goes through the full start, so the watchdog is enqueued
            // too.
            if (!locationActive) {
                startLocationUpdates();
            } else {
                locationRequest.minTime = fastestInterval;
                locationRequest.minDistance = minDisplacement;
                // Replace the running registration with the new parameters
                synchronized (LocationBus.lock) {
                    // With no existing entry, only the filter fields change. Otherwise the entry
                    // is swapped for one with the same callback and the new values.
                    LocationRequestEntry info = LocationBus.requests.get("live_location_share");
                    if (info != null) {
                        LocationBus.requests.put("live_location_share",
                                new LocationRequestEntry(fastestInterval, minDisplacement, info.consumer));
                        LocationBus.restartWithMergedRequest();
                    }
                }
            }
            // Passes false, so the original start time and the remaining duration are kept.
            saveState(false);
            // START_STICKY keeps the share restartable after a kill; the restart has a null intent
            // and restores the saved parameters from preferences.
            return START_STICKY;
        }

        // Foreground again before any early return below.
        showForegroundNotification();

        if (intent != null) {
            // A fresh start discards the per-instance values and takes the static defaults;
            // missing extras give null strings and a duration of 0.
            fastestInterval = defaultFastestInterval;
            minDisplacement = defaultMinDisplacement;
            uniqueCode = intent.getStringExtra("extra_unique_code");
            shareUrl = intent.getStringExtra("extra_share_url");
            durationMinutes = intent.getIntExtra("extra_duration_minutes", 0);
            expireAt = intent.getStringExtra("extra_expire_at");
        } else {
            // A system restart has no intent, so the share is restored from preferences. With no
            // saved code, the service stops.
            SharedPreferences prefs =
                    getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            uniqueCode = prefs.getString("pref_unique_code", null);
            if (uniqueCode == null) {
                stopSelf();
                return START_NOT_STICKY;
            }
            shareUrl = prefs.getString("pref_share_url", null);
            durationMinutes = prefs.getInt("pref_duration_minutes", 0);
            expireAt = prefs.getString("pref_expire_at", null);
            fastestInterval = prefs.getLong("pref_fastest_interval",
                    defaultFastestInterval);
            minDisplacement = prefs.getFloat("pref_min_displacement",
                    defaultMinDisplacement);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Only a fresh start records a new start time; a restart keeps the saved one.
        saveState(intent != null);

        startLocationUpdates();

        // Replaces any earlier timeout, so repeated starts leave exactly one pending.
        if (pendingTimeout != null) {
            mainHandler.removeCallbacks(pendingTimeout);
        }
        long totalMs = TimeUnit.MINUTES.toMillis(durationMinutes);
        SharedPreferences prefs =
                getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // With no saved start time this defaults to now, so elapsed is about 0 and the full
        // duration remains.
        long startMs = prefs.getLong("pref_start_time_ms",
                System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startMs;
        long remaining = totalMs - elapsed;
        // Floor of 1000 ms. Example: a totalMs of 1800000 with 1850000 ms elapsed gives -50000,
        // which is raised to 1000, so the timeout runs about a second later. A duration of 0 also
        // ends up at 1000.
        if (remaining < 1000L) remaining = 1000L;

        pendingTimeout = new ScheduledTask(this, 2);
        mainHandler.postDelayed(pendingTimeout, remaining);

        // START_STICKY lets the system restart the service with a null intent, which takes the
        // preference-restore branch above.
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        // Only a service that had a code schedules expiry. The code goes into the work input, and
        // the unique name "expire_" plus the code means REPLACE overrides any earlier expiry for
        // the same share.
        if (uniqueCode != null) {
            final Context context = getApplicationContext();
            final OneTimeWorkRequest.Builder expireBuilder =
                    new OneTimeWorkRequest.Builder(ExpireLiveLocationWorker.class);
            // When the expedited quota is used up, WorkManager runs the request as ordinary work
            // instead of failing it.
            expireBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
            final Data inputData = new Data.Builder().putString("unique_code", uniqueCode).build();
            expireBuilder.setInputData(inputData);
            final OneTimeWorkRequest work = expireBuilder.build();
            WorkManager.getInstance(context).enqueueUniqueWork(
                    "expire_".concat(uniqueCode), ExistingWorkPolicy.REPLACE, work);
        }

        isRunning = false;
        mainHandler.post(new MainThreadAction(7));
        shareUrl = null;
        durationMinutes = 0;
        expireAt = null;
        // Resets the statics to 10000 ms and 20 m, so the next share does not inherit this one's
        // parameters.
        defaultFastestInterval = defaultFastestIntervalFallback;
        defaultMinDisplacement = defaultMinDisplacementFallback;
        if (addLocationCall != null) {
            addLocationCall.cancel();
        }
        addLocationCall = null;
        if (pendingTimeout != null) {
            mainHandler.removeCallbacks(pendingTimeout);
        }
        pendingTimeout = null;
        // Clearing the saved state means a later restart with a null intent finds no code and
        // stops.
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                .edit().clear().apply();

        // Cancel the unique watchdog work
        // Cancels the unique watchdog work by name, so it stops when sharing ends.
        WorkManager.getInstance(this).cancelUniqueWork("live_location_share_watchdog");
        if (watchdogTask != null) {
            mainHandler.removeCallbacks(watchdogTask);
        }
        watchdogTask = null;

        if (locationActive) {
            LocationBus.removeRequest("live_location_share");
            locationActive = false;
        }

        // DETACH keeps the notification shown after leaving the foreground, so the notify below
        // with id 1003 updates it in place.
        stopForeground(STOP_FOREGROUND_DETACH);

        NotificationManager manager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder stoppedBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        stoppedBuilder.setContentTitle(getString(R.string.app_name));
        stoppedBuilder.setContentText(getString(R.string.live_location_share_stopped_text));
        stoppedBuilder.setSmallIcon(R.drawable.ic_onesignal_stat);
        stoppedBuilder.setAutoCancel(true);
        stoppedBuilder.setOngoing(false);
        stoppedBuilder.setPriority(0);
        Notification stoppedNotification = stoppedBuilder.build();
        manager.notify(1003, stoppedNotification);
        super.onDestroy();
    }

    private static final long defaultFastestIntervalFallback = 10_000L;
    private static final float defaultMinDisplacementFallback = 20f;
    /**
     * Bound to the main looper, so every watchdog, timeout and action posted here runs on the main
     * thread.
     */
    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper());
    public static boolean isRunning = false;
    public static String shareUrl;
    public static int durationMinutes;
    public static String expireAt;
    public static double lastLatitude, lastLongitude, lastAccuracy;
    /**
     * Shared by every instance in the process; set by parameter updates and reset to the fallbacks
     * in onDestroy.
     */
    public static long defaultFastestInterval = defaultFastestIntervalFallback;
    public static float defaultMinDisplacement = defaultMinDisplacementFallback;
    public static Runnable pendingRunnable;
    /** Told on the main thread when sharing stops; the record screen sets it while resumed. */
    public static Runnable stateListener;
    public static ScheduledTask pendingTimeout;
}
