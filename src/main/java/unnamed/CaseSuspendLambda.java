/*
 * Runs one of twenty-six short coroutine bodies against a single captured object, following the
 * Kotlin suspend-lambda protocol, with classId choosing the body. A coroutine builder calls invoke
 * with a receiver and a continuation. invoke calls create to get a fresh copy that carries the
 * same classId and captured object, then calls invokeSuspend on that copy with Unit. invokeSuspend
 * switches on classId and runs the matching body. No body suspends, so each one finishes within
 * that single call. The bodies cover WorkManager logging and retries, Room file restore,
 * route-file import, one-time initialization, view changes and job cancellation.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.room.RoomDatabase;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.model.WorkSpec;

import com.ralvedor.baseClasses.BaseActivity;
import com.ralvedor.database.TempDatabase;
import com.ralvedor.service.ExpireLiveLocationWorker;
import com.ralvedor.sync.network.model.ExpireLiveLinkRequest;
import com.ralvedor.sync.network.model.ExpireLiveLinkResponse;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import retrofit2.Response;

// Suspend lambda shared by several call sites; classId selects which body runs on the captured object.
public final class CaseSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the body in create, invokeSuspend and invoke. Values 0 to 24 each have their own
     * case; any other value falls to the last case, which create renumbers as 25.
     */
    public final int classId;
    /**
     * The one object every body works on. Each case casts it to its own type, so pairing a classId
     * with an object of the wrong type fails with ClassCastException when that case first runs.
     */
    public final Object captured;

    /**
     * The arity 2 passed to super matches Function2: one receiver plus the continuation.
     */
    public CaseSuspendLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.captured = obj;
    }

    /**
     * Ignores obj and returns a new instance with the same captured object and classId, so each
     * invoke starts from fresh lambda state. For example, a lambda with classId 12 yields a new
     * one whose invokeSuspend runs the initialization case again.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new CaseSuspendLambda((WorkSpec) this.captured, continuation, 0);
            case 1:
                return new CaseSuspendLambda((Context) this.captured, continuation, 1);
            case 2:
                return new CaseSuspendLambda((Activity) this.captured, continuation, 2);
            case 3:
                return new CaseSuspendLambda((ExpireLiveLocationWorker) this.captured, continuation, 3);
            case 4:
                return new CaseSuspendLambda((SessionConfig) this.captured, continuation, 4);
            case 5:
                return new CaseSuspendLambda((ads_mobile_sdk.bz0) this.captured, continuation, 5);
            case 6:
                return new CaseSuspendLambda((ads_mobile_sdk.mt0) this.captured, continuation, 6);
            case 7:
                return new CaseSuspendLambda((ads_mobile_sdk.d90) this.captured, continuation, 7);
            case 8:
                return new CaseSuspendLambda((ads_mobile_sdk.fe3) this.captured, continuation, 8);
            case 9:
                return new CaseSuspendLambda((ads_mobile_sdk.h01) this.captured, continuation, 9);
            case 10:
                return new CaseSuspendLambda((ads_mobile_sdk.ia1) this.captured, continuation, 10);
            case 11:
                return new CaseSuspendLambda((ads_mobile_sdk.l23) this.captured, continuation, 11);
            case 12:
                return new CaseSuspendLambda((ads_mobile_sdk.s52) this.captured, continuation, 12);
            case 13:
                return new CaseSuspendLambda((ads_mobile_sdk.rf1) this.captured, continuation, 13);
            case 14:
                return new CaseSuspendLambda((ads_mobile_sdk.vz) this.captured, continuation, 14);
            case 15:
                return new CaseSuspendLambda((ads_mobile_sdk.qf2) this.captured, continuation, 15);
            case 16:
                return new CaseSuspendLambda((ads_mobile_sdk.kr0) this.captured, continuation, 16);
            case 17:
                return new CaseSuspendLambda((Application) this.captured, continuation, 17);
            case 18:
                return new CaseSuspendLambda((BaseActivity) this.captured, continuation, 18);
            case 19:
                return new CaseSuspendLambda((ads_mobile_sdk.v82) this.captured, continuation, 19);
            case 20:
                return new CaseSuspendLambda((ads_mobile_sdk.u30) this.captured, continuation, 20);
            case 21:
                return new CaseSuspendLambda((ads_mobile_sdk.ur0) this.captured, continuation, 21);
            case 22:
                return new CaseSuspendLambda((ads_mobile_sdk.xa2) this.captured, continuation, 22);
            case 23:
                return new CaseSuspendLambda((ads_mobile_sdk.t70) this.captured, continuation, 23);
            case 24:
                return new CaseSuspendLambda((ads_mobile_sdk.b90) this.captured, continuation, 24);
            // An unlisted classId, such as 30 or -1, produces an instance with classId 25, and
            // that instance still reaches the default body.
            default:
                return new CaseSuspendLambda((ads_mobile_sdk.xi) this.captured, continuation, 25);
        }
    }

    /**
     * Each case first calls throwOnFailure, which rethrows if the resume value carries an
     * exception. The body then runs without suspending and returns Unit, a computed value or the
     * captured object; cases 12 and 19 can also return null.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // packageName is used only by cases 7 and 24, and flagValue only by case 5.
        String packageName;
        boolean flagValue;
        switch (this.classId) {
            // Logs the changed WorkSpec at debug level. The constraints value that invoke receives
            // is never read.
            case 0:
                ResultKt.throwOnFailure(obj);
                String str = Logger.tagWithPrefix("ConstraintTrkngWrkr");
                Logger.get().debug(str, "Constraints changed for " + ((WorkSpec) this.captured));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                File file = new File(((Context) this.captured).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "db_backup");
                AppUtils appUtils = RouteLogTags.appUtils;
                File file2 = new File(file, "routes");
                // i stays 0 when the routes folder is missing or listFiles returns null, so the
                // caller gets 0 rather than an error.
                int i = 0;
                if (file2.isDirectory()) {
                    File[] fileArrListFiles = file2.listFiles();
                    if (fileArrListFiles != null) {
                        int length = fileArrListFiles.length;
                        int i2 = 0;
                        for (int i3 = 0; i3 < length; i3++) {
                            File file3 = fileArrListFiles[i3];
                            // Only non-empty regular files whose names end in .gpx, in any letter
                            // case, are considered. Subfolders and zero-length files are skipped.
                            if (file3.isFile() && StringsKt.endsWith(file3.getName(), ".gpx", true) && file3.length() > 0) {
                                // Strips an exact lowercase suffix, then an exact uppercase one.
                                // "Trip.GPX" becomes "Trip", but "Trip.Gpx" keeps its full name
                                // because neither exact suffix matches.
                                String strRemoveSuffix = StringsKt.removeSuffix(StringsKt.removeSuffix(file3.getName(), ".gpx"), ".GPX");
                                // A name that is blank after stripping, such as ".gpx", is
                                // skipped. The counter rises only when copyGpxToRoutes returns
                                // true: with five candidate files of which two copy, the result is
                                // 2.
                                if (!StringsKt.isBlank(strRemoveSuffix) && RouteFileUtils.copyGpxToRoutes((Context) this.captured, file3, strRemoveSuffix)) {
                                    i2++;
                                }
                            }
                        }
                        i = i2;
                    }
                }
                // The boxed count goes back through invoke, which returns it as the lambda's
                // result.
                return new Integer(i);
            // Restores a database from the backup folder by overwriting the files behind
            // TempAppDatabase.
            case 2:
                ResultKt.throwOnFailure(obj);
                try {
                    // The close and the clearing of INSTANCE both happen under TempDatabase.lock,
                    // so code that holds that lock never sees a closed database still stored in
                    // INSTANCE.
                    synchronized (TempDatabase.lock) {
                        try {
                            RoomDatabase database = TempDatabase.INSTANCE;
                            if (database != null) {
                                database.close();
                            }
                        } catch (Exception unused) {
                        }
                        TempDatabase.INSTANCE = null;
                    }
                    // Copies the main file, then the -shm and -wal companions, all outside the
                    // lock. An exception in any copy skips the copies after it, is printed, and
                    // the case still returns Unit.
                    AppUtils appUtils2 = RouteLogTags.appUtils;
                    File externalFilesDir = ((Activity) this.captured).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    String path = externalFilesDir != null ? externalFilesDir.getPath() : null;
                    AppUtils.copyFile(path + "/db_backup/AppDatabase", ((Activity) this.captured).getDatabasePath("TempAppDatabase").getPath());
                    File externalFilesDir2 = ((Activity) this.captured).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    String path2 = externalFilesDir2 != null ? externalFilesDir2.getPath() : null;
                    AppUtils.copyFile(path2 + "/db_backup/AppDatabase-shm", ((Activity) this.captured).getDatabasePath("TempAppDatabase-shm").getPath());
                    File externalFilesDir3 = ((Activity) this.captured).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    String path3 = externalFilesDir3 != null ? externalFilesDir3.getPath() : null;
                    AppUtils.copyFile(path3 + "/db_backup/AppDatabase-wal", ((Activity) this.captured).getDatabasePath("TempAppDatabase-wal").getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            // Body of the expire-link work.
            case 3:
                ResultKt.throwOnFailure(obj);
                WorkerParameters workerParameters = ((ExpireLiveLocationWorker) this.captured).params;
                String string = workerParameters.getInputData().getString("unique_code");
                // With no unique_code in the input data, the work fails at once, with no request
                // and no retry.
                if (string == null) {
                    return new ListenableWorker.Result.Failure();
                }
                try {
                    // execute() runs the HTTP call synchronously on the current thread. The code
                    // is sent as a one-element list.
                    Response<ExpireLiveLinkResponse> responseExecute = LiveLocationApi.getInstance().expireLiveLocation(new ExpireLiveLinkRequest(CollectionsKt.listOf(string))).execute();
                    ExpireLiveLinkResponse expireLiveLinkResponseBody = responseExecute.body();
                    // Success needs all three checks: an HTTP success status, a non-null body and
                    // a success field equal to 1. A 200 response with success 0 takes the
                    // rejection branch.
                    if (responseExecute.isSuccessful() && expireLiveLinkResponseBody != null && expireLiveLinkResponseBody.getSuccess() == 1) {
                        Log.d("ExpireLiveLocationWorker", "expired successfully for code=".concat(string));
                        return new ListenableWorker.Result.Success();
                    }
                    Log.w("ExpireLiveLocationWorker", "server rejected expire, code=" + responseExecute.code());
                    // Retries while runAttemptCount is 0 or 1 and fails when it reaches 2, so the
                    // work runs at most three times. Exceptions in the catch block follow the same
                    // rule.
                    return workerParameters.getRunAttemptCount() < 2 ? new ListenableWorker.Result.Retry() : new ListenableWorker.Result.Failure();
                } catch (Exception e2) {
                    Log.e("ExpireLiveLocationWorker", "expire exception: " + e2.getMessage(), e2);
                    return workerParameters.getRunAttemptCount() < 2 ? new ListenableWorker.Result.Retry() : new ListenableWorker.Result.Failure();
                }
            // Returns the captured object unchanged. Cases 10, 23 and the default case do the same
            // for their own types.
            case 4:
                ResultKt.throwOnFailure(obj);
                return (SessionConfig) this.captured;
            case 5:
                ResultKt.throwOnFailure(obj);
                // Body that works on the captured bz0.
                ads_mobile_sdk.bz0 adStateHolder = (ads_mobile_sdk.bz0) this.captured;
                synchronized (adStateHolder.f) {
                    synchronized (adStateHolder.f) {
                        flagValue = adStateHolder.m;
                    }
                    // The old value of i is read, i is set to 4, and the coroutine is launched
                    // while f is still held. As a result, the old and new values passed to wy0
                    // describe the same swap.
                    int i4 = adStateHolder.i;
                    adStateHolder.i = 4;
                    // flagValue is passed in two argument positions, and the new value 4 is passed
                    // next to the old one.
                    BuildersKt.launch(adStateHolder.a, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ads_mobile_sdk.wy0(adStateHolder, i4, 4, flagValue, flagValue, null));
                }
                return Unit.INSTANCE;
            // Calls a$1 with argument 3 on the captured object.
            case 6:
                ResultKt.throwOnFailure(obj);
                ((ads_mobile_sdk.mt0) this.captured).a$1(3);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.b90 sdkInitializer = ((ads_mobile_sdk.d90) this.captured).c;
                // Sets f to true before trying to bind; the previous value is discarded.
                sdkInitializer.f.getAndSet(true);
                Context context = sdkInitializer.a;
                // Binds only when e is null, a provider package is found, and that package differs
                // from this app's own. In every other case the body returns Unit without binding.
                if (sdkInitializer.e == null && (packageName = CustomTabsClient.getPackageName(context, null)) != null && !packageName.equals(context.getPackageName())) {
                    CustomTabsClient.bindCustomTabsService(context, packageName, sdkInitializer);
                }
                return Unit.INSTANCE;
            case 8:
                // The IO dispatcher is fetched before throwOnFailure. Both launches below use it.
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.ae3 adPlaybackState = ((ads_mobile_sdk.fe3) this.captured).c;
                ads_mobile_sdk.z1 playbackEvent = adPlaybackState.b.p0;
                // THIRD_PARTY_SDK_CALLBACK launches id3 with argument 6 and keeps no Job.
                // ON_AD_SHOW launches id3 with argument 7 and stores its Job in g. Any other value
                // of p0 launches nothing.
                if (playbackEvent == ads_mobile_sdk.z1.THIRD_PARTY_SDK_CALLBACK) {
                    BuildersKt.launch(adPlaybackState.a, dispatcher, CoroutineStart.DEFAULT, new SuspendWrapper(new ads_mobile_sdk.id3(adPlaybackState, null, 6), null, 2));
                } else if (playbackEvent == ads_mobile_sdk.z1.ON_AD_SHOW) {
                    adPlaybackState.g = BuildersKt.launch(adPlaybackState.a, dispatcher, CoroutineStart.DEFAULT, new SuspendWrapper(new ads_mobile_sdk.id3(adPlaybackState, null, 7), null, 2));
                }
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(obj);
                // If b.d yields a view, it is hidden. c.h is then set to false whether or not a
                // view was found.
                View view = (ads_mobile_sdk.cy0) ((ads_mobile_sdk.h01) this.captured).b.d.get();
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                ((ads_mobile_sdk.h01) this.captured).c.h.getAndSet(false);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(obj);
                return (ads_mobile_sdk.ia1) this.captured;
            case 11:
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.l23 shakeDetector = (ads_mobile_sdk.l23) this.captured;
                ads_mobile_sdk.d91 inspectorSession = shakeDetector.i;
                // Launches only when h exactly equals the configured value, with 3 passed as the
                // default. A count of 4 against a value of 3 launches nothing.
                if (inspectorSession != null && shakeDetector.h == ((Number) inspectorSession.i.a("gads:inspector:shake_count", Integer.valueOf(3), ads_mobile_sdk.fo.a$11)).intValue()) {
                    BuildersKt.launch(inspectorSession.d, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendWrapper(new ads_mobile_sdk.l81(inspectorSession, null, 1), null, 2));
                }
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(obj);
                Context context2 = ((ads_mobile_sdk.s52) this.captured).c;
                // The body below runs only once per initFlags, because initialized is set to true
                // before any other step. A second run returns Unit at once, and the flag is not
                // cleared if a later step throws.
                InitFlags initFlags = GlobalFlags.flags;
                Context applicationContext = context2.getApplicationContext();
                if (applicationContext != null) {
                    if (!initFlags.initialized) {
                        initFlags.initialized = true;
                        ads_mobile_sdk.i72 adServicesGetInstance = ads_mobile_sdk.i72.a();
                        ServiceHolder serviceHolder = new ServiceHolder();
                        Handler handler = new Handler();
                        adServicesGetInstance.d = new ads_mobile_sdk.zi0(handler, applicationContext, serviceHolder, adServicesGetInstance);
                        ads_mobile_sdk.m6 trackingContext = ads_mobile_sdk.m6.d;
                        Context context3 = applicationContext;
                        // Activity lifecycle callbacks are registered only when the context is an
                        // Application. For other contexts those registrations are skipped and the
                        // remaining steps still run.
                        boolean isApplication = context3 instanceof Application;
                        if (isApplication) {
                            ((Application) context3).registerActivityLifecycleCallbacks(trackingContext);
                        }
                        ads_mobile_sdk.nw.a_4 = (UiModeManager) context3.getSystemService("uimode");
                        WindowManager windowManager = ads_mobile_sdk.v62.a;
                        ads_mobile_sdk.v62.c = context3.getResources().getDisplayMetrics().density;
                        ads_mobile_sdk.v62.a = (WindowManager) context3.getSystemService("window");
                        // Listens for HDMI audio plug broadcasts with a PlugReceiver built with
                        // argument 0.
                        IntentFilter intentFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                        context3.registerReceiver(new PlugReceiver(0), intentFilter);
                        ads_mobile_sdk.pb1.b.a = applicationContext.getApplicationContext();
                        ads_mobile_sdk.p sdkLifecycle = ads_mobile_sdk.p.f;
                        boolean registered = sdkLifecycle.c;
                        ads_mobile_sdk.gk lifecycleCallbacks = sdkLifecycle.d;
                        // c guards the second registration, so it happens at most once for
                        // sdkLifecycle, even across separate initFlags runs.
                        if (!registered) {
                            if (isApplication) {
                                ((Application) context3).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                            }
                            lifecycleCallbacks.c = sdkLifecycle;
                            lifecycleCallbacks.a = true;
                            // The value returned by a() is stored in both b and e.
                            sdkLifecycle.e = lifecycleCallbacks.b = lifecycleCallbacks.a();
                            sdkLifecycle.c = true;
                        }
                        // A WeakReference does not by itself keep the application context from
                        // being collected.
                        ads_mobile_sdk.g03.d.a = new WeakReference<>(applicationContext);
                        // One receiver, built with argument 1, gets both screen-off and screen-on
                        // broadcasts.
                        IntentFilter intentFilter2 = new IntentFilter("android.intent.action.SCREEN_OFF");
                        intentFilter2.addAction("android.intent.action.SCREEN_ON");
                        applicationContext.registerReceiver(new PlugReceiver(1), intentFilter2);
                        // A new single-thread executor is created just for this one oi3 task.
                        Executors.newSingleThreadExecutor().execute(new ads_mobile_sdk.oi3(applicationContext, 1));
                    }
                    return Unit.INSTANCE;
                }
                // With no application context, no initialization happens: the check throws.
                ArgumentChecks.require("Application Context cannot be null");
                return null;
            case 13:
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.rf1 testDeviceConfig = (ads_mobile_sdk.rf1) this.captured;
                TestDeviceChecker testDeviceChecker = testDeviceConfig.p.a();
                Context context4 = testDeviceConfig.a;
                // A test device gets a confirmation message. Any other device gets a message
                // showing the setTestDeviceIds call with this device's id filled in.
                if (testDeviceChecker.isTestDevice(context4)) {
                    ads_mobile_sdk.xu0.a("This RequestConfiguration is configured as a test device.", null, 6);
                } else {
                    Logger2 logTarget = ads_mobile_sdk.xu0.a;
                    SdkTraceKey deviceIdHelper = ads_mobile_sdk.ax0.f;
                    ads_mobile_sdk.xu0.a("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"" + DeviceIdHelper.getDeviceId(context4) + "\")) to get test ads on this device.", null, 6);
                }
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.vz webProcessSetup = (ads_mobile_sdk.vz) this.captured;
                webProcessSetup.i.getClass();
                // For the five UIDs listed, E is set to null. Any other UID gets the CookieManager
                // instance.
                int iMyUid = android.os.Process.myUid();
                webProcessSetup.E = (iMyUid == 0 || iMyUid == 1000 || iMyUid == 1001 || iMyUid == 1002 || iMyUid == 1027) ? null : CookieManager.getInstance();
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(obj);
                // Passes the captured object to the static qf2.a.
                ads_mobile_sdk.qf2.a((ads_mobile_sdk.qf2) this.captured);
                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(obj);
                ((ads_mobile_sdk.kr0) this.captured).a();
                return Unit.INSTANCE;
            case 17:
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.ru0 webViewPrewarmer = ads_mobile_sdk.ru0.a;
                Context context5 = (Application) this.captured;
                // A missing count is read as 0, which skips the work below.
                SharedPreferences sharedPreferences = context5.getSharedPreferences("GoogleMobileAds", 0);
                int i6 = sharedPreferences.getInt("early_webview_init_count", 0);
                String profiles = sharedPreferences.getString("early_webview_init_profiles", "");
                // getString is given a non-null default, and this guard keeps profiles non-null in
                // any case.
                if (profiles == null) {
                    profiles = "";
                }
                // The set always contains "Default". A blank string gives {"Default"}, "Work,Home"
                // gives {"Default","Work","Home"}, and a repeated "Default" collapses into one
                // entry. Two commas with nothing between them add an empty-string entry.
                Set linkedHashSet = StringsKt.isBlank(profiles) ? SetsKt.setOf("Default")
                        : SetsKt.plus(SetsKt.setOf("Default"), CollectionsKt.toList(StringsKt.split(profiles, new String[]{","}, false, 0)));
                // ho3.a runs only while the stored count is positive, and each run writes the
                // count minus one. Starting at 2, it runs on this call and the next, then stops at
                // 0. apply saves the new count asynchronously.
                if (i6 > 0) {
                    AtomicBoolean atomicBoolean = ads_mobile_sdk.ho3.a;
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    ExecutorCoroutineDispatcher coroutineDispatcher = (ExecutorCoroutineDispatcher) Dispatchers.getIO();
                    Executor executor;
                    // The dispatcher's own executor is used when it offers one. Otherwise, or when
                    // the dispatcher is null, asExecutor wraps it.
                    if (coroutineDispatcher == null || (executor = coroutineDispatcher.getExecutor()) == null) {
                        executor = ExecutorsKt.asExecutor(coroutineDispatcher);
                    }
                    ads_mobile_sdk.ho3.a(context5, executor, true, linkedHashSet, null);
                    SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                    editorEdit.putInt("early_webview_init_count", i6 - 1);
                    editorEdit.apply();
                }
                return Unit.INSTANCE;
            case 18:
                ResultKt.throwOnFailure(obj);
                ((BaseActivity) this.captured).finish();
                return Unit.INSTANCE;
            case 19:
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.v82 adViewController = (ads_mobile_sdk.v82) this.captured;
                ads_mobile_sdk.rp3 adContainer = adViewController.R;
                // Returns null when R is null, and then n is left untouched.
                if (adContainer != null) {
                    ViewGroup viewGroup = adContainer.c;
                    ((ads_mobile_sdk.cy0) adViewController.H.getValue()).n.set(false);
                    // Adds the view from g() with the stored b and a only if it is not already a
                    // child, so repeated runs do not add it twice. n is set to false in either
                    // case.
                    if (viewGroup.indexOfChild(adViewController.g()) == -1) {
                        viewGroup.addView(adViewController.g(), adContainer.b, adContainer.a);
                    }
                    return Unit.INSTANCE;
                }
                return null;
            case 20:
                ResultKt.throwOnFailure(obj);
                ((ads_mobile_sdk.u30) this.captured).c();
                return Unit.INSTANCE;
            case 21:
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.ur0 flickDetector = (ads_mobile_sdk.ur0) this.captured;
                ads_mobile_sdk.d91 inspectorSession2 = flickDetector.m;
                // Same pattern as case 11, but with 2 as the default, flick_count as the key and
                // l81 built with argument 0.
                if (inspectorSession2 != null && flickDetector.j == ((Number) inspectorSession2.i.a("gads:inspector:flick_count", Integer.valueOf(2), ads_mobile_sdk.fo.a$11)).intValue()) {
                    BuildersKt.launch(inspectorSession2.d, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendWrapper(new ads_mobile_sdk.l81(inspectorSession2, null, 0), null, 2));
                }
                return Unit.INSTANCE;
            case 22:
                ResultKt.throwOnFailure(obj);
                ArrayList arrayList2 = ((ads_mobile_sdk.xa2) this.captured).g;
                // When g was never assigned, the body throws UninitializedPropertyAccessException
                // naming renderingJobs, and no job is cancelled.
                if (arrayList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("renderingJobs");
                    throw null;
                }
                Iterator it = arrayList2.iterator();
                // Every job in the list is cancelled with the same message. Cancelling a job that
                // has already completed has no effect.
                while (it.hasNext()) {
                    ((Job) it.next()).cancel(new CancellationException("Best possible ad config has been rendered, cancelling inflight renderers."));
                }
                return Unit.INSTANCE;
            case 23:
                ResultKt.throwOnFailure(obj);
                return (ads_mobile_sdk.t70) this.captured;
            case 24:
                ResultKt.throwOnFailure(obj);
                // Same bind check as case 7, but without setting any flag first.
                ads_mobile_sdk.b90 sdkInitializer2 = (ads_mobile_sdk.b90) this.captured;
                Context context6 = sdkInitializer2.a;
                if (sdkInitializer2.e == null && (packageName = CustomTabsClient.getPackageName(context6, null)) != null && !packageName.equals(context6.getPackageName())) {
                    CustomTabsClient.bindCustomTabsService(context6, packageName, sdkInitializer2);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                return (ads_mobile_sdk.xi) this.captured;
        }
    }

    /**
     * Casts the first argument to the receiver type for this classId. The cast checks the type,
     * but the value is not stored. invoke then runs a fresh copy's body with Unit. Cases 1, 3, 4,
     * 10, 19, 23 and the default case return the body's value; every other case returns Unit
     * whatever the body produced.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ((CaseSuspendLambda) create((ConstraintsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Returns the Integer count of copied route files.
                return ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Returns the ListenableWorker.Result chosen by the body.
                return ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CaseSuspendLambda) create((SessionConfig) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                CaseSuspendLambda caseSuspendLambda = (CaseSuspendLambda) create((ads_mobile_sdk.ia1) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                return caseSuspendLambda.invokeSuspend(unit);
            case 11:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                // Returns Unit, or null when R was null.
                return ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                CaseSuspendLambda caseSuspendLambda2 = (CaseSuspendLambda) create((ads_mobile_sdk.t70) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                return caseSuspendLambda2.invokeSuspend(unit2);
            case 24:
                ((CaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                CaseSuspendLambda caseSuspendLambda3 = (CaseSuspendLambda) create((ads_mobile_sdk.xi) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                return caseSuspendLambda3.invokeSuspend(unit3);
        }
    }
}
