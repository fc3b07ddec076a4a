/*
 * Runs route guidance as a foreground service: onStartCommand takes the route from the Intent,
 * posts the ongoing notification and launches a RouteLoadTask on a main-thread coroutine scope.
 * RouteGuidanceListener callbacks update the instruction and remaining-distance text, refresh
 * notification 1002, vibrate, speak through GuidanceVoice and forward each event to the static
 * activeActivity. Repeating guidance lives in guidanceJob, which each new event cancels and
 * replaces, while the arrival task is kept in arrivalJob. onDestroy cancels both jobs, releases
 * text-to-speech and cancels the scope.
 */
package com.ralvedor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.IntentCompat;

import com.ralvedor.activities.FollowRouteActivity;
import com.ralvedor.entity.LocationRoute;
import com.rayo.routerecorder.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import unnamed.AnalyticsHelper;
import unnamed.ApiCompat;
import unnamed.AppLocale;
import unnamed.GuidanceRepeatTask;
import unnamed.GuidanceVoice;
import unnamed.LocationBus;
import unnamed.LocationFilter;
import unnamed.MapPrefs;
import unnamed.GuidanceUpdate;
import unnamed.NavigationListener;
import unnamed.NavigationState;
import unnamed.RouteLoadTask;
import unnamed.RouteTracker;
import unnamed.TurnEvent;
import unnamed.TurnType;

/**
 * Foreground service that runs while the user is following a recorded route.
 *
 * The static container(s) below is(are) used to expose state so
 * that an activity in the same process can get a callback instead
 * of using broadcasts
 */

public final class FollowRouteLocationService extends Service implements NavigationListener {

    // Route to follow; set from the Intent on first start
    public LocationRoute route;

    // Whether the user went off route, so that getting back on it is announced
    public boolean offRoute;

    // Guidance voice
    public GuidanceVoice guidanceVoice;

    // Analytics
    public boolean analyticsStarted;

    /**
     * Set only on ARRIVED; onTaskRemoved then skips the stopped notification.
     */
    public boolean arrived;

    /**
     * Volatile so a write from one thread is seen by others; onDestroy clears instance only if it
     * still refers to this service.
     */
    public static volatile FollowRouteLocationService instance;
    public static volatile FollowRouteActivity activeActivity;

    /**
     * Built in the instance initializer below by combining JobHolder.supervisorJob() with
     * MainDispatcher.instance, and cancelled in onDestroy.
     */
    public final CoroutineScope scope;
    /**
     * Starts as an empty string in the initializer and is reset to heading_to_start on every start
     * command.
     */
    public String instruction;
    public Job arrivalJob;
    public Job guidanceJob;
    /**
     * Cancelling and then nulling makes repeated calls harmless and leaves the field free for the
     * next job.
     */
    public final void cancelGuidanceJob() {
        if (guidanceJob != null) {
            guidanceJob.cancel(null);
        }
        guidanceJob = null;
    }
    public final void updateNotification() {
        try {
            NotificationManager nm = (NotificationManager) this.getSystemService("notification");
            // Reuses id 1002, the foreground notification's id, so the ongoing notification is
            // replaced rather than a second one added; failures are only logged so a guidance
            // callback carries on.
            nm.notify(1002, this.buildNotification());
        } catch (Exception exception) {
            Log.e("FollowRouteLocationService", "updateNotification failed", (Throwable) exception);
        }
    }
    public RouteTracker routeTracker;

    public String remainingText;

    public boolean useMiles;

    public final LocationFilter locationThrottle = new LocationFilter(2000L, 3.0F);
    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Clears the arrival flag left by a previous session before any guidance runs.
        MapPrefs.put(Boolean.FALSE, "pref_follow_route_arrived");


            // Notification channels exist from API 26; this channel has no sound and no badge, so
            // frequent text refreshes stay silent.
            if (Build.VERSION.SDK_INT >= 26) {
                ApiCompat.noop();
                NotificationChannel channel = new NotificationChannel("follow_route_channel", (CharSequence)"Route Guidance", 3);
                channel.setShowBadge(false);
                channel.setSound(null, null);
                NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
                notificationManager.createNotificationChannel(channel);
            }

            this.guidanceVoice = new GuidanceVoice((Context)this);
            String distanceUnit = (String) MapPrefs.get("", "distance_unit");
            // Only the exact, case-sensitive value "Miles" selects miles; any other value gives
            // kilometres.
            this.useMiles = (distanceUnit.equals("Miles"));
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        LocationRoute startRoute;
        // The route is read from the Intent only the first time; later start commands keep the
        // route already held.
        if (this.route == null) {
            // From API 33 the typed extra lookup is used; older versions use the untyped
            // getParcelableExtra.
            if (Build.VERSION.SDK_INT >= 33) {
                startRoute = intent != null ? IntentCompat.getParcelableExtra(intent, "route", LocationRoute.class) : null;
            } else {
                startRoute = intent != null ? (LocationRoute)intent.getParcelableExtra("route") : null;
            }

            this.route = startRoute;
        }
        this.instruction = this.getString(R.string.heading_to_start);
        Notification notification = this.buildNotification();

        try {
            if (Build.VERSION.SDK_INT >= 29) {
                // API 29 and later start foreground through ForegroundServiceCompat.startWithType;
                // if starting foreground throws, stopSelf is requested and the method still goes
                // on below.
                ApiCompat.startFollowRouteForeground(this, notification);
            } else {
                this.startForeground(1002, notification);
            }
        } catch (Exception e) {
            Log.e("FollowRouteLocationService", "startForegroundWithNotification: failed - " + e.getMessage(), (Throwable) e);
            stopSelf();
        }
        // A route load is launched only when no loader is held and the route has a non-empty UUID;
        // a null route or empty UUID stops the service.
        if (this.routeTracker == null) {
            String routeUuid = this.route != null ? (this.route.getLocationRouteUuid()) : null;
            if (routeUuid != null && routeUuid.length() != 0) {
                if (this.route != null && this.route.getLocationRouteUuid().length() != 0) {
                    RouteLoadTask task = new RouteLoadTask(this, this.route, null, 12);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                } else {
                    Log.w("FollowRouteLocationService", "loadRouteAndStart: no route provided, stopping");
                    stopSelf();
                }
            } else {
                Log.w("FollowRouteLocationService", "onStartCommand: no route provided, stopping");
                stopSelf();
            }
        }

        // Not sticky: if the process is killed the system does not recreate the service on its
        // own.
        return START_NOT_STICKY;
    }

    public final Notification buildNotification() {
        Intent activityIntent = new Intent((Context)this, FollowRouteActivity.class);
        // The route extra travels with the tap intent so FollowRouteActivity reopens on the same
        // route; FLAG_UPDATE_CURRENT replaces extras of an existing PendingIntent, and
        // FLAG_IMMUTABLE is required for PendingIntents from API 31.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityIntent.putExtra("route", route);
        PendingIntent openPending = PendingIntent.getActivity((Context)this, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String text = this.remainingText;
        String contentText = this.instruction;
        // With a remaining distance the text reads instruction, then "  •  ", then remainingText;
        // without one it is the instruction alone.
        if(text!=null) {
            contentText = this.instruction + "  •  " + text;
        }

        // A null or blank route name falls back to the app name.
        String title = (route!=null ? route.getRouteName() : null);
        if(title!=null) {
            String text1 = title;
            if (StringsKt.isBlank(title)) {
                text1 = null;
            }
            title =  text1 != null ? text1 : this.getString(R.string.app_name);
        } else {
            title = this.getString(R.string.app_name);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder((Context) this, "follow_route_channel");
        builder.setContentTitle(title);
        builder.setContentText(contentText);
        builder.setSmallIcon(R.drawable.ic_onesignal_stat);
        builder.setContentIntent(openPending);
        // Ongoing, so the user cannot swipe it away while guidance runs; public visibility shows
        // the full text on the lock screen.
        builder.setOngoing(true);
        // default priority
        builder.setPriority(0);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        return  builder.build();
    }
    @Override
    public final void onTurn(TurnEvent turn) {
        int resId;
        String text;
        // Left turns pick the sharp or plain left string by turn.sharp; a sharp right picks the
        // sharp right string, and every other case uses the plain right string.
        if (turn.type == TurnType.LEFT) {
            resId = turn.sharp ? R.string.turn_left_sharp : R.string.turn_left;
        } else if (turn.type == TurnType.RIGHT && turn.sharp) {
            resId = R.string.turn_right_sharp;
        } else {
            resId = R.string.turn_right;
        }

        text = this.getString(resId);
        setInstruction(text);


            Vibrator defaultVibrator;
            // VibratorManager exists from API 31, so the default vibrator comes from it there and
            // from the legacy service before; either lookup yields null when the service is
            // missing or of another type, and then no vibration happens.
            if (Build.VERSION.SDK_INT >= 31) {
                Object managerService = this.getSystemService("vibrator_manager");
                VibratorManager vibratorManager = (VibratorManager)(managerService instanceof VibratorManager ? managerService : null);
                defaultVibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
            } else {
                Object vibratorService = this.getSystemService("vibrator");
                defaultVibrator = (Vibrator)(vibratorService instanceof Vibrator ? vibratorService : null);
            }



            Vibrator vibrator = defaultVibrator != null ? defaultVibrator : null;

            if (vibrator != null) {
                long duration = 60L;
                // A 60 ms pulse: one-shot effects from API 26, the millisecond overload before
                // that.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(duration);
                }
            }


        this.guidanceVoice.speak(text);

        // Any previous repeat job is cancelled before the new GuidanceRepeatTask is stored, so
        // only one guidance repeat runs at a time.
        this.cancelGuidanceJob();

        guidanceJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GuidanceRepeatTask(this, null, 2));
        // Read once into a local because the volatile field can be cleared between the check and
        // the call.
        FollowRouteActivity activity = activeActivity;
        if (activity != null) {
            activity.onTurn(turn);
        }


    }

    @Override
    public final void onProgress(GuidanceUpdate remaining) {
        // Both distance callbacks format metres the same way and refresh the notification before
        // forwarding to the activity.
        this.remainingText = this.getString(R.string.guidance_remaining_format, new Object[]{this.formatDistance(remaining.distanceMeters)});
        this.updateNotification();

        FollowRouteActivity activity = activeActivity;
        if (activity != null) {
            activity.onProgress(remaining);
        }

    }


    @Override
    public final void onDistanceUpdate(double remainingMeters) {
        this.remainingText = this.getString(R.string.guidance_remaining_format, this.formatDistance(remainingMeters));
        this.updateNotification();

        FollowRouteActivity activity;
        if ((activity = activeActivity) != null) {
            activity.onDistanceUpdate(remainingMeters);
        }


    }

    /**
     * Negative input clamps to 0 and the value prints with two decimals in Locale.ENGLISH so the
     * separator is always a dot: 2500 m gives "2.50" km, or 2500 / 1609.34 ≈ 1.553, printed "1.55"
     * miles, with the unit string appended after a space.
     */
    public final String formatDistance(double rawMeters) {
        float rawValue = (float)rawMeters;
        float meters = rawValue >= 0.0F ? rawValue : 0.0F;
        float value = useMiles ? meters / 1609.34F : meters / 1000.0F;
        int unitRes = useMiles ? R.string.distance_unit_mile : R.string.distance_unit_km;
        String formatted = String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{value}, 1));
        String unit = this.getString(unitRes);
        return formatted + " " + unit;
    }

    /**
     * Every instruction change refreshes the notification, so callers need no separate
     * updateNotification for it.
     */
    public final void setInstruction(String text) {
        this.instruction = text;
        this.updateNotification();
    }



    @Override
    public final void onStateChanged(NavigationState state) {


        switch (state) {
            case HEADING_TO_START: {
                // HEADING_TO_START only shows the heading-to-start text; it speaks and vibrates nothing.
                String msg = this.getString(R.string.heading_to_start);
                this.setInstruction(msg);
                break;
            }
            case ACTIVE: {
                // Back on track after being off route: clear the flag, announce it with a 60 ms
                // pulse and speech, and start a GuidanceRepeatTask; staying on track only shows
                // the follow-route text.
                this.cancelGuidanceJob();
                if (this.offRoute) {
                    this.offRoute = false;
                    String msg = this.getString(R.string.back_on_route);
                    this.setInstruction(msg);

                        Vibrator defaultVibrator;
                        if (Build.VERSION.SDK_INT >= 31) {
                            Object managerService = this.getSystemService("vibrator_manager");
                            VibratorManager vibratorManager = (VibratorManager)(managerService instanceof VibratorManager ? managerService : null);
                            defaultVibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
                        } else {
                            Object vibratorService = this.getSystemService("vibrator");
                            defaultVibrator = (Vibrator)(vibratorService instanceof Vibrator ? vibratorService : null);
                        }

                        Vibrator occasionalVibrator = defaultVibrator != null ? defaultVibrator : null;

                        if (occasionalVibrator != null) {
                            long duration = 60L;
                            if (Build.VERSION.SDK_INT >= 26) {
                                occasionalVibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                occasionalVibrator.vibrate(duration);
                            }
                        }


                    this.guidanceVoice.speak(this.getString(R.string.back_on_route));
                    guidanceJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GuidanceRepeatTask(this, null, 0));


                } else {
                    String msg = this.getString(R.string.guidance_follow_route);
                    this.setInstruction(msg);
                }
                break;
            }
            case OFF_ROUTE: {
                // Off route: the repeat job is cancelled and offRoute set, so the next ACTIVE
                // announces the return; the warning uses a longer 120 ms pulse and starts no
                // repeat job.
                this.cancelGuidanceJob();
                this.offRoute = true;
                String msg = this.getString(R.string.off_route_warning);
                this.setInstruction(msg);

                Vibrator defaultVibrator;
                if (Build.VERSION.SDK_INT >= 31) {
                    Object managerService = this.getSystemService("vibrator_manager");
                    VibratorManager vibratorManager = (VibratorManager)(managerService instanceof VibratorManager ? managerService : null);
                    defaultVibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
                } else {
                    Object vibratorService = this.getSystemService("vibrator");
                    defaultVibrator = (Vibrator)(vibratorService instanceof Vibrator ? vibratorService : null);
                }

                Vibrator occasionalVibrator = defaultVibrator != null ? defaultVibrator : null;
                if (occasionalVibrator != null) {
                    long duration = 120L;
                    if (Build.VERSION.SDK_INT >= 26) {
                        occasionalVibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        occasionalVibrator.vibrate(duration);
                    }
                }

                this.guidanceVoice.speak(this.getString(R.string.off_route_warning));
                break;
            }
            case ARRIVED: {
                this.cancelGuidanceJob();
                // Arrival is stored both in the field and in preferences, which onCreate resets to
                // false for the next session.
                this.arrived = true;
                MapPrefs.put(Boolean.TRUE, "pref_follow_route_arrived");

                this.setInstruction(this.getString(R.string.arrived_at_destination));
                // Clearing remainingText and refreshing again leaves the arrival text alone in the
                // notification; setInstruction above still showed the old distance.
                this.remainingText = (null);
                this.updateNotification();

                    Vibrator defaultVibrator;
                    if (Build.VERSION.SDK_INT >= 31) {
                        Object managerService = this.getSystemService("vibrator_manager");
                        VibratorManager vibratorManager = (VibratorManager)(managerService instanceof VibratorManager ? managerService : null);
                        defaultVibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
                    } else {
                        Object vibratorService = this.getSystemService("vibrator");
                        defaultVibrator = (Vibrator)(vibratorService instanceof Vibrator ? vibratorService : null);
                    }

                    Vibrator arrivalVibrator = defaultVibrator != null ? defaultVibrator : null;
                    if (arrivalVibrator != null) {
                        long duration = 200L;
                        if (Build.VERSION.SDK_INT >= 26) {
                            arrivalVibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            arrivalVibrator.vibrate(duration);
                        }
                    }


                this.guidanceVoice.speak(this.getString(R.string.arrived_at_destination));
                if (this.analyticsStarted) {
                    AnalyticsHelper.endSession("follow_route");
                    this.analyticsStarted = false;
                }
                // Held in arrivalJob, not guidanceJob, so cancelGuidanceJob does not stop it;
                // onDestroy cancels it.
                this.arrivalJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GuidanceRepeatTask(this, null, 1));
                break;
            }
            // Unknown states are logged and return early, so the activity is not told about them.
            default:
                Log.w("FollowRouteLocationService", "onRouteStateChanged: unexpected state " + state);
                return;
        }

        FollowRouteActivity activity;
        if ((activity = activeActivity) != null) {
            activity.onStateChanged(state);
        }

    }


    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The incoming context passes through AppLocale.wrap before being attached, so
        // resources read by getString come from the wrapped context.
        super.attachBaseContext(new ContextWrapper((newBase != null) ? AppLocale.wrap(newBase) : null));
    }


    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        // After arrival the session has already ended normally, so closing the app from recents
        // just stops the service.
        if (this.arrived) {
            Log.d("FollowRouteLocationService", "onTaskRemoved: route already completed, skipping stopped-by-close notification");
        } else {
            Log.d("FollowRouteLocationService", "onTaskRemoved: app closed from recents, ending guidance session");
            this.stopForeground(2);

            try {
                // Posted under the same id 1002, so it replaces the guidance notification; without
                // the ongoing flag and with auto-cancel it can be dismissed.
                NotificationCompat.Builder builder = new NotificationCompat.Builder((Context) this, "follow_route_channel");
                String title = route != null ? route.getRouteName() : null;
                if (title == null || StringsKt.isBlank(title)) {
                    title = this.getString(R.string.app_name);
                }
                builder.setContentTitle(title);
                builder.setContentText(this.getString(R.string.follow_route_stopped_app_closed));
                builder.setSmallIcon(R.drawable.ic_onesignal_stat);
                // default priority
                builder.setPriority(0);
                builder.setAutoCancel(true);


                Notification stoppedNotification = builder.build();
                NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
                notificationManager.notify(1002, stoppedNotification);
            }catch (Exception exception) {
                Log.e("FollowRouteLocationService", "showStoppedNotification failed", (Throwable) exception);

            }
        }

        // Runs in both branches, so removing the task always ends the service.
        this.stopSelf();
    }

    @Override
    public final void onDestroy() {
        Log.d("FollowRouteLocationService", "onDestroy: service stopping");
        // Cleared only if it still refers to this service, so a newer instance registered
        // meanwhile is left in place.
        if (instance == this) {
            instance = null;
        }

        this.cancelGuidanceJob();
        LocationBus.removeRequest("follow_route");

        Job job = this.arrivalJob;
        if (job != null) {
            job.cancel(null);
        }

        if(this.analyticsStarted) {
            AnalyticsHelper.endSession("follow_route");
            this.analyticsStarted = false;
        }

        // Release the text-to-speech engine
        GuidanceVoice voice = this.guidanceVoice;
        // stop halts current speech before shutdown releases the engine; the fields are then reset
        // so the voice holds no engine or pending text.
        TextToSpeech tts = (TextToSpeech) voice.tts;
        if (tts != null) {
            tts.stop();
        }
        TextToSpeech ttsToShutdown = (TextToSpeech) voice.tts;
        if (ttsToShutdown != null) {
            ttsToShutdown.shutdown();
        }
        voice.tts = null;
        voice.ready = false;
        voice.pending = null;

        this.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        // The scope is cancelled after the jobs so no coroutine task keeps running against a
        // destroyed service.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }
    {
        // Instance initializers run during construction, so scope and instruction are set before
        // onCreate.
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        this.scope = CoroutineScopeKt.CoroutineScope(supervisorJob.plus(Dispatchers.getMain()));
        this.instruction = "";
    }
}
