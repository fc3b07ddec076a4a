/*
 * Runs route recording as a foreground service. Every start first promotes the service to the
 * foreground, then either handles a pause or resume action, or applies the stored recording mode
 * and registers location updates under the "route_recorder" key. The MapPrefs flags "is_tracking"
 * and "is_paused" carry a session across process restarts. A system restart with a null intent
 * therefore continues only a recording still marked as tracking. The start, pause, resume and
 * destroy paths all go through startLocationUpdates and stopLocationUpdates, which use
 * locationActive to keep at most one registration. The notification text follows the paused state.
 */
package com.ralvedor.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ralvedor.activities.RecordRouteActivity;
import com.rayo.routerecorder.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import unnamed.ApiCompat;
import unnamed.LocationBus;
import unnamed.LocationFilter;
import unnamed.MapPrefs;
import unnamed.PrefsStore;
import unnamed.ServiceStartRequest;
import unnamed.ServiceTask;

public final class ForegroundLocationService extends Service {

    public static final String ACTION_PAUSE = "com.ralvedor.action.PAUSE_TRACKING";
    public static final String ACTION_RESUME = "com.ralvedor.action.RESUME_TRACKING";
    private static final String TAG = "ForegroundLocationService";
    private static final String CHANNEL_ID = "foreground_location_channel";
    private static final int NOTIFICATION_ID = 1001;
    /**
     * Set in onCreate and cleared in onDestroy; volatile, so a read from another thread sees the
     * latest write.
     */
    public static volatile boolean isRunning = false;
    public final Channel router = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
    public final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
    /**
     * These three start as high-accuracy values, but onStartCommand and resumeLocationTracking
     * call applyRecordingMode before registering. The values actually used therefore come from the
     * stored mode.
     */
    public long updateIntervalMs = 2000L;
    public float minDisplacement = 3f;
    public float accuracyThreshold = 30f;
    /**
     * Its intervalMs and minDistance are overwritten from updateIntervalMs and minDisplacement on
     * every start of updates, so the constructor arguments only hold until then.
     */
    public final LocationFilter locationRequest = new LocationFilter(2000L, 3f);
    public Location lastLocation;
    /**
     * True while a listener is registered under "route_recorder"; it keeps start from registering
     * twice and stop from unregistering a listener that is absent.
     */
    public boolean locationActive;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A second call while active returns at once and does not re-register with changed parameters;
     * to apply a new mode, stop first.
     */
    public final void startLocationUpdates() {
        if (locationActive) {
            Log.d(TAG, "Location tracking already active");
            return;
        }

        // Either fine or coarse location is enough; the service stops only when both are denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "startLocationUpdates: location permission not granted, stopping service");
            stopSelf();
            return;
        }
        // Keeps the filter in step with the registration below, so both use the same interval and
        // distance.
        locationRequest.minTime = updateIntervalMs;
        locationRequest.minDistance = minDisplacement;

        LocationBus.addRequest(getApplicationContext(), "route_recorder",
                updateIntervalMs, minDisplacement, new ServiceStartRequest(this, 1));

        // Set only after registration, so an early return above leaves the flag false and a later
        // call can try again.
        locationActive = true;
        Log.d(TAG, "startLocationUpdates: location updates started");
    }

    public final void stopLocationUpdates() {
        if (!locationActive) return;
        LocationBus.removeRequest("route_recorder");
        locationActive = false;
        Log.d(TAG, "stopLocationUpdates: location updates removed");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        isRunning = true;
        Log.d(TAG, "onCreate: service created");

        // Notification channels exist only from Android O on. Creating a channel whose id already
        // exists does not add a second one, so this runs on every create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiCompat.noop();
            NotificationChannel ch =
                    new NotificationChannel(CHANNEL_ID, "Location Tracking",
                            NotificationManager.IMPORTANCE_DEFAULT);
            ch.setShowBadge(false);
            ch.setSound(null, null);
            ((NotificationManager) getSystemService(
                    NOTIFICATION_SERVICE)).createNotificationChannel(ch);
        }
        // The task runs in scope, so the scope cancel in onDestroy also ends it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ServiceTask(this, null, 4));
    }

    /**
     * Reads "recording_mode" and falls back to "balanced" when it is unset; any unknown value also
     * takes the default branch. Example: no stored mode gives 3000 ms, 5 m and an accuracy
     * threshold of 30, while "battery_saver" gives 7500 ms, 15 m and 40.
     */
    public final void applyRecordingMode() {
        final Object storedMode = PrefsStore.get(MapPrefs.prefs, "recording_mode");
        final String mode = (String) (storedMode == null ? "balanced" : storedMode);
        switch (mode) {
            case "high_accuracy":
                updateIntervalMs = 2000;
                minDisplacement = 3f;
                accuracyThreshold = 25f;
                break;
            case "battery_saver":
                updateIntervalMs = 7500;
                minDisplacement = 15f;
                accuracyThreshold = 40f;
                break;
            default:
                updateIntervalMs = 3000;
                minDisplacement = 5f;
                accuracyThreshold = 30f;
                break;
        }
    }

    @Override
    public final void onDestroy() {
        Log.d(TAG, "onDestroy: service stopping");
        isRunning = false;
        // Clearing the flag here makes a later system restart with a null intent stop at once
        // instead of resuming.
        MapPrefs.put(Boolean.FALSE, "is_tracking");
        // Both stored previous locations are dropped, so the next session starts without one.
        lastLocation = null;
        locationRequest.lastLocation = null;
        // Unregisters before the scope and router are torn down.
        stopLocationUpdates();
        stopForeground(STOP_FOREGROUND_REMOVE);
        router.close(null);
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        final Object storedPaused = PrefsStore.get(MapPrefs.prefs, "is_paused");
        startForegroundWithNotification(
                (Boolean) (storedPaused != null ? storedPaused : Boolean.FALSE));

        // Pause and resume actions return here, before the mode is applied or the tracking flag is
        // checked.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case ACTION_PAUSE:
                    pauseLocationTracking();
                    return START_STICKY;
                case ACTION_RESUME:
                    resumeLocationTracking();
                    return START_STICKY;
            }
        }
        // Applied before the restart check, so a resumed recording uses the stored mode rather
        // than the field initial values.
        applyRecordingMode();

        if (intent == null) {
            // Restarted by the system: only continue if a recording was in progress
            final Object storedTracking = PrefsStore.get(MapPrefs.prefs, "is_tracking");
            if (!(Boolean) (storedTracking != null ? storedTracking : Boolean.FALSE)) {
                stopSelf();
                return START_STICKY;
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "onStartCommand: location permission not granted, stopping service");
            stopSelf();
            return START_STICKY;
        }

        // Written only after the permission check has passed, so a restart after this point
        // continues recording.
        MapPrefs.put(Boolean.TRUE, "is_tracking");

        // A stored pause survives a restart: the service stays in the foreground with the paused
        // notification but registers no updates.
        boolean paused = (Boolean) MapPrefs.get(Boolean.FALSE, "is_paused");
        if (paused) {
            stopLocationUpdates();
            updateForegroundNotification(true);
        } else {
            MapPrefs.put(Boolean.FALSE, "is_paused");
            startLocationUpdates();
            updateForegroundNotification(false);
        }

        return START_STICKY;
    }

    /**
     * The service keeps running in the foreground; only the location listener is removed, and the
     * paused flag is persisted for restarts.
     */
    private void pauseLocationTracking() {
        MapPrefs.put(Boolean.TRUE, "is_paused");
        stopLocationUpdates();
        updateForegroundNotification(true);
        Log.d(TAG, "pauseLocationTracking: GPS updates paused");
    }

    private void resumeLocationTracking() {
        // With no permission, nothing changes: the paused flag and the paused notification stay as
        // they were.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "onStartCommand: cannot resume, location permission missing");
            return;
        }

        applyRecordingMode();
        MapPrefs.put(Boolean.TRUE, "is_tracking");
        MapPrefs.put(Boolean.FALSE, "is_paused");
        // Dropping the previous location here means the resumed session has no point from before
        // the pause.
        lastLocation = null;
        locationRequest.lastLocation = null;
        startLocationUpdates();
        updateForegroundNotification(false);
    }

    /**
     * Reposts under NOTIFICATION_ID, so it replaces the foreground notification rather than adding
     * a second one; errors are only logged.
     */
    public final void updateForegroundNotification(boolean isPaused) {
        try {
            final NotificationManager nm =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            nm.notify(NOTIFICATION_ID, buildNotification(isPaused));
        } catch (Exception e) {
            Log.e(TAG, "updateForegroundNotification failed", e);
        }
    }

    /**
     * If promotion fails the service stops itself, because it cannot run in the background without
     * a foreground notification.
     */
    private void startForegroundWithNotification(boolean isPaused) {
        final Notification notification = buildNotification(isPaused);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ApiCompat.startLocationForeground(this, notification);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
            Log.d(TAG, "startForeground: foreground notification promoted");
        } catch (Exception e) {
            Log.e(TAG, "startForegroundWithNotification: failed - "
                    + e.getMessage(), e);
            stopSelf();
        }
    }

    /**
     * Tapping the notification opens RecordRouteActivity. FLAG_IMMUTABLE gives the mutability flag
     * that Android 12 and later require. FLAG_UPDATE_CURRENT reuses the existing PendingIntent for
     * request code 0.
     */
    public final Notification buildNotification(boolean isPaused) {
        Intent ni = new Intent(this, RecordRouteActivity.class);
        ni.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pi = PendingIntent.getActivity(
                this,
                0,
                ni,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        final String statusText =
                getString(isPaused ?
                        R.string.location_service_paused :
                        R.string.location_service_tracking);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this,
                CHANNEL_ID);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(statusText);
        builder.setSmallIcon(R.drawable.ic_onesignal_stat);
        builder.setContentIntent(pi);
        builder.setOngoing(true);
        builder.setPriority(0);
        builder.setForegroundServiceBehavior(1);
        return builder.build();
    }
}
