/*
 * Packs thirty unrelated coroutine bodies into one lambda class, picked by the integer taskId,
 * with up to two captured values held in firstArg and secondArg. A caller builds an instance with
 * an id. The coroutine machinery then calls create to clone it with a new Continuation, and for
 * some ids the receiver value becomes firstArg in that clone. invoke runs the clone's
 * invokeSuspend with Unit as the resumed value, and invokeSuspend switches on the id. The bodies
 * cover live route following on a map, backup zip extraction, route loading and redraw, coroutine
 * bridging helpers, and ad view placement, cache deletion and teardown.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ralvedor.activities.FollowRouteActivity;
import com.ralvedor.database.AppDatabase;
import com.ralvedor.entity.LocationRecord;
import com.ralvedor.entity.LocationRoute;
import com.ralvedor.service.FollowRouteLocationService;
import com.rayo.routerecorder.R;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import sun.misc.Unsafe;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.io.CloseableKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.TimeoutCancellationException;

public final class SuspendTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body that create, invoke and invokeSuspend run. create passes it on unchanged
     * for ids 0 to 28 and turns any other value into 29.
     */
    public final int taskId;
    /**
     * Not final, because create fills it with the receiver argument (a scope, flow, view, database
     * or frame state) for the ids that take one, instead of copying this instance's value.
     */
    public Object firstArg;
    /**
     * Copied unchanged into every clone that create returns, so the value captured at construction
     * reaches the body.
     */
    public final Object secondArg;

    /**
     * Used for the holder-based ids 13, 20, 26 and 27, which take a continuation first and the
     * holder second. The arity 2 given to the superclass matches Function2: a receiver value plus
     * the Continuation.
     */
    public SuspendTaskLambda(Continuation continuation2, ads_mobile_sdk.ph0 holder, Object secondArg, int taskId) {
        super(2, continuation2);
        this.taskId = taskId;
        this.firstArg = holder;
        this.secondArg = secondArg;
    }

    /**
     * Leaves firstArg null. create uses this form for ids whose first value arrives later as the
     * receiver of invoke and is assigned right after construction.
     */
    public SuspendTaskLambda(Object secondArg, Continuation continuation2, int taskId) {
        super(2, continuation2);
        this.taskId = taskId;
        this.secondArg = secondArg;
    }

    /**
     * Captures both values up front. Ids built this way keep these values and ignore the receiver
     * that invoke supplies.
     */
    public SuspendTaskLambda(Object firstArg, Object secondArg, Continuation continuation2, int taskId) {
        super(2, continuation2);
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Runs for id 28, with firstArg as the frame state and secondArg as the request data. Each
     * launch gets a fresh scope on the default dispatcher, built from this coroutine's context
     * with three keys removed, including the Job key. Without a Job, CoroutineScope creates a new
     * root Job, so the launched work is not a child of this coroutine and is not cancelled with
     * it. When a validator is present, two jobs start with it; otherwise one job receives the
     * whole state.
     */
    private final Object cancelAdLoading(Object originalArgument) {
        Job.Key jobKey = Job.Key;
        ResultKt.throwOnFailure(originalArgument);
        ads_mobile_sdk.uo2 adFrameState = (ads_mobile_sdk.uo2) this.firstArg;
        ads_mobile_sdk.vd1 validatorRef = adFrameState.x;
        ContextKey contextKey = ContextKey.INSTANCE;
        SdkContextKey sdkKey = ads_mobile_sdk.rh3.b;
        if (validatorRef != null) {
            SdkTraceKey traceKey = ads_mobile_sdk.ax0.f;
            RequestData requestData = (RequestData) this.secondArg;
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(getContext()).
                    minusKey(sdkKey).
                    minusKey(contextKey).
                    minusKey(jobKey)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(null, validatorRef, requestData));
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(getContext()).
                            minusKey(sdkKey).
                            minusKey(contextKey).
                            minusKey(jobKey)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ads_mobile_sdk.dn2(validatorRef, null, 2));
            // Done after both launches have been handed the local reference, so neither job
            // depends on this field still holding it.
            adFrameState.x = null; // Nullify the state property here
        } else {
            SdkTraceKey traceKey = ads_mobile_sdk.ax0.f;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(getContext()).
                    minusKey(sdkKey).
                    minusKey(contextKey).
                    minusKey(jobKey)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ads_mobile_sdk.eo2(adFrameState, null, 1));
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs for id 25: firstArg is the receiver given to invoke and secondArg the frame source. If
     * the lazily provided holder has no frame view yet, it throws an uninitialized-property
     * exception naming adFrame, so the result is never built without a view.
     */
    private final Object buildBannerFrame(Object originalArgument) {
        ResultKt.throwOnFailure(originalArgument);
        ads_mobile_sdk.td1 frameState = (ads_mobile_sdk.td1) this.firstArg;
        FrameSource frameSource = (FrameSource) this.secondArg;

        ads_mobile_sdk.fv2 frameView = ((ads_mobile_sdk.uo2) ((LazyHolder) frameSource.frameHolderProvider).get()).y;
        if (frameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adFrame");
            throw null;
        }
        // The provider is asked for the holder a second time. The returned object pairs the
        // receiver state, the view read above and that holder.
        ads_mobile_sdk.uo2 frameHolder = (ads_mobile_sdk.uo2) ((LazyHolder) frameSource.frameHolderProvider).get();
        return new ads_mobile_sdk.bt2(frameState, frameView, frameHolder);
    }

    /**
     * Runs for id 26: enters and leaves the monitor of the holder in firstArg, then returns Unit.
     * The call waits while another thread holds that monitor.
     */
    private final Object lockAndReturn(Object originalArgument) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(originalArgument);
        synchronized (this.firstArg) {
        }
        return unit;
    }

    /**
     * Runs for id 24: passes the captured Context to a() on the loader held in firstArg, then
     * returns Unit.
     */
    private final Object initializeWithContext(Object originalArgument) {
        ResultKt.throwOnFailure(originalArgument);
        ads_mobile_sdk.mt0 adLoader = (ads_mobile_sdk.nj3) this.firstArg;
        Context context = (Context) this.secondArg;
        int stability = ads_mobile_sdk.nj3.Y;
        adLoader.a(context);
        return Unit.INSTANCE;
    }

    /**
     * Runs for id 22 and deletes one file by name from the persistent cache held by firstArg.
     * Expected failures come back as result objects rather than exceptions. A trace is opened
     * first; unexpected throwables are recorded on it and then rethrown as they are or wrapped,
     * depending on their kind. The trace is closed on both the success and the failure path.
     */
    private final Object deleteCacheFile(Object originalArgument) throws ads_mobile_sdk.tu0 {
        ResultKt.throwOnFailure(originalArgument);
        ads_mobile_sdk.d6 diskCache = ((ads_mobile_sdk.ae2) this.firstArg).b;
        String filename = (String) this.secondArg;
        ads_mobile_sdk.fw0 traceName = ads_mobile_sdk.fw0.CUI_NAME_PERSISTENT_CACHE_FILE_DELETE;
        WeakHashMap traces = ads_mobile_sdk.hh3.a;
        ads_mobile_sdk.rg3 trace = ads_mobile_sdk.hh3.a(traceName, CollectionsKt.emptyList(), true);
        Object result;
        try {
            // The existence flag is cached. Once the directory has been seen it is not checked
            // again, but a missing directory is checked again on every call.
            if (!diskCache.b) {
                diskCache.b = diskCache.a.exists();
            }
            if (!diskCache.b) {
                result = new ads_mobile_sdk.ev0("Cache directory not found", 1);
            } else {
                // b returns null for some names. That case is reported as an invalid filename,
                // separately from a valid path with no file behind it.
                File file = diskCache.b(filename);
                if (file == null) {
                    result = new ads_mobile_sdk.ev0("Invalid filename", 1);
                } else if (!file.exists()) {
                    result = new ads_mobile_sdk.ev0("File not found", 1);
                } else if (file.delete()) {
                    result = new ads_mobile_sdk.hv0(Unit.INSTANCE);
                } else {
                    result = new ads_mobile_sdk.ev0("Failed to delete file", 1);
                }
            }
            // Only results of type av0 are passed to the logger, with false as its second
            // argument. The result is returned either way.
            if (result instanceof ads_mobile_sdk.av0) {
                ads_mobile_sdk.xh3.a((ads_mobile_sdk.av0) result, false);
            }
        } catch (Throwable e) {
            try {
                trace.b(e);
                // Order matters here. Unrecoverable errors leave before trace.a sees them. Timeout
                // is tested before general cancellation because TimeoutCancellationException is
                // itself a CancellationException, so the reverse order would never reach the uw0
                // wrap.
                if (e instanceof UnrecoverableError) {
                    throw e;
                }
                trace.a(e);
                if (e instanceof TimeoutCancellationException) {
                    throw new ads_mobile_sdk.uw0((TimeoutCancellationException) e);
                }
                if (e instanceof CancellationException) {
                    throw new ads_mobile_sdk.ou0((CancellationException) e);
                }
                if (e instanceof ads_mobile_sdk.mv0) {
                    throw e;
                }
                throw new ads_mobile_sdk.tu0(e);
            } catch (Throwable closeCause) {
                try {
                    throw closeCause;
                } finally {
                    CloseableKt.closeFinally(trace, closeCause);
                }
            }
        }
        // Reached only when the try block finished, so this closes the trace on the success path.
        trace.close();
        return result;
    }

    /**
     * Runs for id 21: hides the validator view, then removes it from up to two window managers.
     * One is held by the validator holder. The other belongs to the Activity, when the ad's root
     * view sits in one. Removal is tried only while the view has a window token; otherwise only a
     * failure message is logged.
     */
    private final Object removeValidatorFromWindow(Object originalArgument) {
        ResultKt.throwOnFailure(originalArgument);
        View validatorView = (ads_mobile_sdk.cy0) this.firstArg;
        validatorView.setVisibility(View.GONE);
        ads_mobile_sdk.k01 validatorHolder = (ads_mobile_sdk.k01) this.secondArg;
        ViewManager windowManager = (WindowManager) validatorHolder.b.a.get();
        AdViewHost viewHost = (AdViewHost) ((ads_mobile_sdk.zt1) validatorHolder.c.get()).c.get();
        View rootView;
        Context context;
        // A null anywhere along the host, root view or context chain leaves context null, which in
        // turn leaves the Activity and its window manager null.
        if (viewHost != null && (rootView = ((ads_mobile_sdk.ew1) viewHost).c()) != null) {
            context = rootView.getContext();
        } else {
            context = null;
        }
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        ViewManager windowManagerForAd;
        if (activity != null) {
            windowManagerForAd = activity.getSystemService(WindowManager.class);
        } else {
            windowManagerForAd = null;
        }

        // A window token exists only while the view is attached to a window, so a detached view
        // skips both removal calls.
        if (validatorView.getWindowToken() != null) {
            if (windowManager != null) {
                windowManager.removeView(validatorView);
            }
            if (windowManagerForAd != null) {
                windowManagerForAd.removeView(validatorView);
            }
        } else {
            ads_mobile_sdk.xh3.a("Failed to remove validator from WindowManager", null, 6);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs for id 27 and works like lockAndReturn: it enters and leaves the monitor of the holder
     * in firstArg, then returns Unit.
     */
    private final Object lockAndReturnSecond(Object originalArgument) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(originalArgument);
        synchronized (this.firstArg) {
        }
        return unit;
    }

    /**
     * Builds a fresh instance for one run, passing the new Continuation and copying the captured
     * values. For ids 0, 3, 4, 6, 9, 10, 12, 14, 17, 19, 23 and 25 the receiver obj becomes
     * firstArg. Every other id keeps this instance's firstArg and ignores obj. The casts check
     * each captured value's type here, so a value of the wrong type fails at creation with
     * ClassCastException.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.taskId) {

            case 0: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(
                        (MediaSource) this.secondArg, continuation2, 0);
                suspendTaskLambda.firstArg = obj;
                return suspendTaskLambda;
            }
            case 1: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(
                        (Location) (this.firstArg), (FollowRouteLocationService) (this.secondArg),
                        continuation2, 1);
                return suspendTaskLambda;
            }
            case 2: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(
                        (Fragment) (this.firstArg), (String) (this.secondArg),
                        continuation2, 2);
                return suspendTaskLambda;
            }
            case 3: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(
                        (Function0) (this.secondArg), continuation2, 3);
                suspendTaskLambda.firstArg = obj;
                return suspendTaskLambda;
            }
            case 4: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(
                        (LifecycleCoroutineScopeImpl) (this.secondArg), continuation2, 4);
                suspendTaskLambda.firstArg = obj;
                return suspendTaskLambda;
            }
            case 5: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(
                        (Context) (this.firstArg), (LocationRoute) (this.secondArg),
                        continuation2, 5);
                return suspendTaskLambda;
            }
            case 6: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(
                        (ViewHolderRef) (this.secondArg), continuation2, 6);
                suspendTaskLambda.firstArg = obj;
                return suspendTaskLambda;
            }
            case 7: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(
                        (RecordRouteFragment) (this.firstArg), (List) (this.secondArg),
                        continuation2, 7);
                return suspendTaskLambda;
            }
            case 8: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((List) this.firstArg, (List) this.secondArg, continuation2, 8);

                return suspendTaskLambda;
            }
            case 9: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((Function2) this.secondArg, continuation2, 9);
                suspendTaskLambda.firstArg = obj;
                return suspendTaskLambda;
            }
            case 10: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((Set) this.secondArg, continuation2, 10);
                suspendTaskLambda.firstArg = obj;
                return suspendTaskLambda;
            }
            case 11: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((BannerLayout) this.firstArg, (BannerData) this.secondArg, continuation2, 11);
                return suspendTaskLambda;
            }
            case 12: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((ads_mobile_sdk.hr1) this.secondArg, continuation2, 12);
                suspendTaskLambda.firstArg = obj;
                return suspendTaskLambda;

            }
            case 13: {

                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(continuation2, (ads_mobile_sdk.ph0) this.firstArg, (ResultCallback) this.secondArg, 13);
                return suspendTaskLambda;
            }
            case 14: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((ads_mobile_sdk.xv) this.secondArg, continuation2, 14);
                suspendTaskLambda.firstArg = obj;
                return suspendTaskLambda;
            }
            case 15: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(((ads_mobile_sdk.h33) this.firstArg), (ads_mobile_sdk.cy0) this.secondArg, continuation2, 15);
                return suspendTaskLambda;
            }
            case 16: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(((ads_mobile_sdk.cy0) this.firstArg), (Toolbar) this.secondArg, continuation2, 16);
                return suspendTaskLambda;

            }
            case 17: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((ads_mobile_sdk.j42) this.secondArg, continuation2, 17);
                suspendTaskLambda.firstArg = obj;
                return suspendTaskLambda;
            }
            case 18: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(((ads_mobile_sdk.iw1) this.firstArg), (ads_mobile_sdk.ew1) this.secondArg, continuation2, 18);
                return suspendTaskLambda;
            }
            case 19: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((ads_mobile_sdk.gp3) this.secondArg, continuation2, 19);
                suspendTaskLambda.firstArg = obj;
                return suspendTaskLambda;
            }
            case 20: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(continuation2, (ads_mobile_sdk.ph0) this.firstArg, (AdAction) this.secondArg, 20);
                return suspendTaskLambda;
            }
            case 21: {

                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((ads_mobile_sdk.cy0) this.firstArg, (ads_mobile_sdk.k01) this.secondArg, continuation2, 21);

                return suspendTaskLambda;
            }
            case 22: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((ads_mobile_sdk.ae2) this.firstArg, (String) this.secondArg, continuation2, 22);
                return suspendTaskLambda;
            }
            case 23: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((ads_mobile_sdk.wr3) this.secondArg, continuation2, 23);
                suspendTaskLambda.firstArg = obj;
                return suspendTaskLambda;
            }
            case 24: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((ads_mobile_sdk.nj3) this.firstArg, (Context) this.secondArg, continuation2, 24);
                return suspendTaskLambda;
            }
            case 25: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((FrameSource) this.secondArg, continuation2, 25);
                suspendTaskLambda.firstArg = obj;
                return suspendTaskLambda;
            }
            case 26: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(continuation2, (ads_mobile_sdk.ph0) this.firstArg, (String) this.secondArg, 26);
                return suspendTaskLambda;
            }
            case 27: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(continuation2, (ads_mobile_sdk.ph0) this.firstArg, (Consumer2) this.secondArg, 27);
                return suspendTaskLambda;
            }
            case 28: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((ads_mobile_sdk.uo2) this.firstArg, (RequestData) this.secondArg, continuation2, 28);
                return suspendTaskLambda;
            }
            // Any id not listed above, including 29, yields a new instance with id 29. Its body
            // reads the watermark from the JSON response.
            default: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((JSONObject) this.firstArg, (ads_mobile_sdk.it1) this.secondArg, continuation2, 29);
                return suspendTaskLambda;

            }
        }
    }

    /**
     * Called when the lambda is used as a Function2: obj is the receiver and obj2 the
     * Continuation. Every branch clones through create and runs the body with Unit. Ids 0, 2, 5,
     * 8, 9, 10, 16, 22 and 25 return what the body returns, which is how their Boolean, list or
     * result values reach the caller. The others discard it and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.taskId) {

            case 0: {
                return ((SuspendTaskLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create(
                        (CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create(
                        (CoroutineScope) obj, (Continuation) obj2);

                return suspendTaskLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {

                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {

                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {

                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                return suspendTaskLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                SuspendTaskLambda suspendTaskLambda =
                        (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                throw null;
            }
            case 7: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                SuspendTaskLambda suspendTaskLambda
                        = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);

                return suspendTaskLambda.invokeSuspend(Unit.INSTANCE);
            }

            case 9: {
                SuspendTaskLambda suspendTaskLambda
                        = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                return suspendTaskLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                // The receiver is cast to Flow2 for id 10, to cy0 for ids 12, 14, 19 and 23, to
                // SQLiteDatabase for 17 and to td1 for 25. The remaining ids expect a
                // CoroutineScope.
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((Flow2) obj, (Continuation) obj2);
                return suspendTaskLambda.invokeSuspend(Unit.INSTANCE);
            }

            case 11: {

                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((ads_mobile_sdk.cy0) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((ads_mobile_sdk.cy0) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 15: {

                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Object obj3 = suspendTaskLambda.invokeSuspend(Unit.INSTANCE);
                return obj3;
            }
            case 17: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((SQLiteDatabase) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 18: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 19: {

                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((ads_mobile_sdk.cy0) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);

                return unit;
            }
            case 20: {
                SuspendTaskLambda suspendTaskLambda =
                        (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 22: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Object obj3 = suspendTaskLambda.invokeSuspend(Unit.INSTANCE);
                return obj3;
            }
            case 23: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((ads_mobile_sdk.cy0) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 24: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 25: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((ads_mobile_sdk.td1) obj, (Continuation) obj2);
                return suspendTaskLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 26: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 27: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            case 28: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            }

        }
    }


    /**
     * Runs the body for taskId on this clone. None of the bodies suspends; each returns directly
     * after checking the resumed value with throwOnFailure. Any throwable leaves through
     * sneakyThrow unchanged, checked or not.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.taskId) {

                case 0: {
                    ResultKt.throwOnFailure(obj);
                    MediaSource mediaSource = ((MediaSource) this.firstArg);
                    // True only when the receiver is a CacheSource whose index is at or below the
                    // captured source's index. For example, indices 2 and 5 give true, 5 and 2
                    // give false, and a receiver that is not a cache source gives false whatever
                    // its index.
                    return (mediaSource instanceof CacheSource) && mediaSource.index <= (((MediaSource) this.secondArg).index);
                }
                // Handles one location fix in two independent parts. First, when a route-following
                // activity is open with a map and at least two route points, it moves or places
                // the position marker and, while heading to the start, redraws a dashed guide
                // line. Then, when the service has a tracker, it projects the fix onto the route
                // and advances the navigation state.
                case 1: {
                    NavigationState arrived = NavigationState.ARRIVED;
                    NavigationState active = NavigationState.ACTIVE;
                    ResultKt.throwOnFailure(obj);
                    FollowRouteActivity followRouteActivity = FollowRouteLocationService.activeActivity;
                    if (followRouteActivity != null) {
                        Location location = (Location) this.firstArg;
                        ArrayList arrayList = followRouteActivity.routePoints;
                        if (followRouteActivity.map != null && arrayList.size() >= 2) {
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            float bearing;
                            // The fix's bearing is used only when the fix has one and its speed is
                            // above 0.3 m/s; otherwise the last stored bearing is reused.
                            if (location.hasBearing() && location.getSpeed() > 0.3f) {
                                bearing = location.getBearing();
                            } else {
                                bearing = followRouteActivity.bearing;
                            }
                            // The first fix after the route becomes active removes any old marker
                            // and builds the marker icon once, caching it. It then moves the
                            // camera to the position at zoom 18 and tilt 50 over 700 ms. Later
                            // fixes animate the existing marker instead.
                            if (!followRouteActivity.routeActive) {
                                followRouteActivity.routeActive = true;
                                GoogleMap googleMap = followRouteActivity.map;
                                if (googleMap != null) {
                                    Marker marker2 = followRouteActivity.positionMarker;
                                    if (marker2 != null) {
                                        marker2.remove();
                                    }
                                    MarkerOptions markerOptions = new MarkerOptions().position(latLng);
                                    BitmapDescriptor bitmapDescriptor = followRouteActivity.markerIcon;
                                    if (bitmapDescriptor == null) {
                                        bitmapDescriptor = followRouteActivity.createMarkerDescriptor(R.drawable.ic_playback_dot,
                                                R.dimen.play_route_playback_marker_size);
                                        followRouteActivity.markerIcon = bitmapDescriptor;
                                    }
                                    followRouteActivity.positionMarker = googleMap.addMarker(markerOptions.icon(bitmapDescriptor).anchor(0.5f, 0.5f).flat(true).rotation(bearing).zIndex(3.0f));
                                    followRouteActivity.lastLocation = latLng;
                                    followRouteActivity.bearing = bearing;
                                }
                                GoogleMap googleMap2 = followRouteActivity.map;
                                if (googleMap2 != null) {
                                    googleMap2.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(18.0f).bearing(bearing).tilt(50.0f).build()), 700, null);
                                }
                            } else {
                                Marker marker = followRouteActivity.positionMarker;
                                if (marker != null) {
                                    // The animation starts from the last stored position, or from
                                    // the new one when none is stored, and from the last bearing.
                                    // Any running animator is cancelled first, so two animators
                                    // never drive the same marker.
                                    LatLng previousPosition = followRouteActivity.lastLocation;
                                    LatLng latLng2 = previousPosition == null ? latLng : previousPosition;
                                    float f = followRouteActivity.bearing;
                                    ValueAnimator valueAnimator = followRouteActivity.markerAnimator;
                                    if (valueAnimator != null) {
                                        valueAnimator.cancel();
                                    }
                                    // A linear fraction from 0 to 1 over 1000 ms goes to the
                                    // listener, which gets the start and end positions and
                                    // bearings to move the marker between.
                                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                                    ofFloat.setDuration(1000L);
                                    ofFloat.setInterpolator(new LinearInterpolator());
                                    ofFloat.addUpdateListener(new MarkerAnimationListener(latLng2, latLng, followRouteActivity, f, bearing, marker));
                                    ofFloat.start();
                                    followRouteActivity.markerAnimator = ofFloat;
                                }
                            }
                            // While heading to the start, a dashed line from the current position
                            // to the first route point replaces the previous line. An empty point
                            // list draws nothing.
                            if (followRouteActivity.guidanceState == NavigationState.HEADING_TO_START) {
                                LocationPointData locationPointData = (LocationPointData) CollectionsKt.firstOrNull((java.util.List) arrayList);
                                if (locationPointData != null) {
                                    LatLng latLng3 = new LatLng(locationPointData.latitude, locationPointData.longitude);
                                    GoogleMap googleMap3 = followRouteActivity.map;
                                    if (googleMap3 != null) {
                                        Polyline polyline = followRouteActivity.guidancePolyline;
                                        if (polyline != null) {
                                            polyline.remove();
                                        }
                                        followRouteActivity.guidancePolyline = googleMap3.addPolyline(new PolylineOptions().add(latLng, latLng3).width(6.0f).color(followRouteActivity.getColor(R.color.polylineDottedColor)).pattern(java.util.Arrays.asList(new PatternItem[]{new Dash(20.0f), new Gap(12.0f)})));
                                    }
                                }
                            }
                        }
                    }
                    // This part does not depend on the activity part above, so the tracker is
                    // updated even when no activity is registered.
                    RouteTracker routeTracker = ((FollowRouteLocationService) this.secondArg).routeTracker;
                    if (routeTracker != null) {
                        Location location2 = (Location) this.firstArg;
                        NavigationListener progressListener = routeTracker.listener;
                        RouteData routeData = routeTracker.route;
                        // Once the tracker has arrived, further fixes are ignored.
                        if (routeTracker.state != arrived) {
                            LatLng latLng4 = new LatLng(location2.getLatitude(), location2.getLongitude());
                            LatLng latLng5 = routeData.start;
                            List list = routeData.points;
                            // size is the segment count. With fewer than two points the loop is
                            // skipped, d stays at Double.MAX_VALUE and the route start stands in
                            // as the nearest point.
                            int size = list.size() - 1;
                            int i = 0;
                            double d = Double.MAX_VALUE;
                            double d2 = 0.0d;
                            // Project the position onto every route segment in a local metric frame and keep the closest one
                            for (int i2 = 0; i2 < size; i2++) {
                                LocationPointData locationPointData2 = (LocationPointData) list.get(i2);
                                LocationPointData locationPointData3 = (LocationPointData) list.get(i2 + 1);
                                double d3 = locationPointData2.latitude;
                                double d4 = locationPointData2.longitude;
                                // Degrees become meters relative to the segment start: 111320 per
                                // degree of latitude, and that times cos(latitude) per degree of
                                // longitude. At 60 degrees latitude, one degree of longitude
                                // counts as 55660 m.
                                double cos = Math.cos(Math.toRadians(d3)) * 111320.0d;
                                double d5 = (locationPointData3.longitude - d4) * cos;
                                double d6 = (locationPointData3.latitude - d3) * 111320.0d;
                                double d7 = (latLng4.longitude - d4) * cos;
                                double d8 = (latLng4.latitude - d3) * 111320.0d;
                                // d9 is the squared segment length. The projection fraction is the
                                // dot product divided by it, clamped to 0..1 so the nearest point
                                // stays on the segment. Example: for a 100 m eastward segment and
                                // a position 150 m east and 10 m north, the fraction 1.5 clamps to
                                // 1, and the distance from the segment end is about 51 m.
                                double d9 = (d6 * d6) + (d5 * d5);
                                double clamp;
                                // A segment shorter than about 0.00003 m, such as a repeated
                                // point, would divide by nearly zero, so it projects onto its
                                // start.
                                if (d9 > 1.0E-9d) {
                                    clamp = RangesKt.coerceIn(((d8 * d6) + (d7 * d5)) / d9, 0.0d, 1.0d);
                                } else {
                                    clamp = 0.0d;
                                }
                                double projectedX = d5 * clamp;
                                double projectedY = d6 * clamp;
                                double d10 = d7 - projectedX;
                                double d11 = d8 - projectedY;
                                double sqrt = Math.sqrt((d11 * d11) + (d10 * d10));
                                // Strict less-than keeps the earlier segment on a tie. For the
                                // closest segment, progress is its start's cumulative distance
                                // plus the fraction of its length. Example: cumulative values 200
                                // and 300 with fraction 0.4 give 240 m. The projected point goes
                                // back to degrees with the same scale factors.
                                if (sqrt < d) {
                                    double[] dArr = routeData.cumulativeDistances;
                                    double segmentEnd = dArr[i2 + 1];
                                    double segmentStart = dArr[i2];
                                    d2 = ((segmentEnd - segmentStart) * clamp) + segmentStart;
                                    latLng5 = new LatLng(projectedY / 111320.0d + d3, projectedX / cos + d4);
                                    i = i2;
                                    d = sqrt;
                                }
                            }
                            double d12 = d2;
                            double totalLength = routeData.totalLength;
                            // The route fraction is progress over total length, with 0 when the
                            // length is not positive. Example: 240 m of 1200 m gives 0.2.
                            RouteProgress routeProgress = new RouteProgress(d12, totalLength > 0.0d ? d12 / totalLength : 0.0d, d, i, latLng5);
                            // The state's ordinal picks the branch. The first constant waits to
                            // join the route; the second and third track progress; the fourth does
                            // nothing here; any later constant throws
                            // NoWhenBranchMatchedException.
                            int ordinal = routeTracker.state.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1 && ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                } else if (d > 40.0d) {
                                    if (++routeTracker.offRouteCount >= 2) {
                                        routeTracker.setState(NavigationState.OFF_ROUTE);
                                    }
                                } else {
                                    // Within 25 m the tracker becomes active. Between 25 and 40 m
                                    // it keeps its current state, so a position near a single
                                    // threshold does not toggle the state back and forth.
                                    if (d <= 25.0d) {
                                        routeTracker.offRouteCount = 0;
                                        routeTracker.setState(active);
                                    } else if (routeTracker.state == active) {
                                        routeTracker.offRouteCount = 0;
                                    }
                                    if (routeTracker.state == active) {
                                        // maxProgress only grows in this branch, so drifting back
                                        // along the route does not undo progress.
                                        routeTracker.maxProgress = Math.max(routeTracker.maxProgress, d12);
                                        routeTracker.updateProgress(routeProgress);
                                        double d13 = routeData.totalLength;
                                        LatLng latLng6 = routeData.end;
                                        // Arrival needs more than 90% of the route covered and a
                                        // fix within 30 m of the end. On a loop route, passing the
                                        // end early does not finish it.
                                        if (!(d13 <= 0.0d) && !(routeTracker.maxProgress / d13 <= 0.9d)) {
                                            Location location4 = new Location("");
                                            location4.setLatitude(latLng6.latitude);
                                            location4.setLongitude(latLng6.longitude);
                                            if (location2.distanceTo(location4) <= 30.0d) {
                                                routeTracker.setState(arrived);
                                            }
                                        }
                                        if (routeTracker.state != arrived) {
                                            float speed = location2.getSpeed();
                                            ArrayList arrayList2 = routeTracker.announcements;
                                            HashSet hashSet = routeTracker.announcedIndices;
                                            ArrayList arrayList3 = new ArrayList<>();
                                            // Announced turns lying more than 300 m past
                                            // maxProgress are dropped from the set so they can be
                                            // announced again. This can happen after maxProgress
                                            // is set back, as the joining branch below does.
                                            for (Object next : hashSet) {
                                                if (((TurnEvent) arrayList2.get(((Number) next).intValue())).distanceAlongRoute > routeTracker.maxProgress + 300.0d) {
                                                    arrayList3.add(next);
                                                }
                                            }
                                            hashSet.removeAll((Collection) CollectionsKt.toSet(arrayList3));
                                            // Picks the first turn in list order that is not yet
                                            // announced and lies more than 5 m ahead of
                                            // maxProgress. Turns at or behind that point are
                                            // skipped.
                                            Iterator it2 = CollectionsKt.getIndices(arrayList2).iterator();
                                            Object candidate;
                                            while (true) {
                                                if (!it2.hasNext()) {
                                                    candidate = null;
                                                    break;
                                                }
                                                candidate = it2.next();
                                                int intValue = ((Number) candidate).intValue();
                                                if (!hashSet.contains(intValue) && ((TurnEvent) arrayList2.get(intValue)).distanceAlongRoute > routeTracker.maxProgress + 5.0d) {
                                                    break;
                                                }
                                            }
                                            Integer num = (Integer) candidate;
                                            if (num != null) {
                                                int intValue2 = num;
                                                // The announcement window is eight seconds of travel
                                                // at the fix's speed in m/s, held between 30 and 200
                                                // m. For example, 10 m/s gives 80 m, 2 m/s gives 30
                                                // m and 30 m/s gives 200 m. At most one turn is
                                                // announced per fix, and it goes into the set before
                                                // the listener runs.
                                                double clamp2 = RangesKt.coerceIn(speed * 8.0d, 30.0d, 200.0d);
                                                if (((TurnEvent) arrayList2.get(intValue2)).distanceAlongRoute - routeTracker.maxProgress <= clamp2) {
                                                    hashSet.add(num);
                                                    progressListener.onTurn((TurnEvent) arrayList2.get(intValue2));
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // In the first state, the tracker joins the route once the fix is
                                // within 30 m of the route start or within 40 m of any segment.
                                // Until then it only reports the straight-line distance to the
                                // start.
                                Location location3 = new Location("");
                                location3.setLatitude(routeData.start.latitude);
                                location3.setLongitude(routeData.start.longitude);
                                double distanceTo = location2.distanceTo(location3);
                                if (!(distanceTo <= 30.0d) && !(d <= 40.0d)) {
                                    progressListener.onDistanceUpdate(distanceTo);
                                } else {
                                    // Joining sets maxProgress to the current projection, which
                                    // may be lower than an earlier value.
                                    routeTracker.maxProgress = d12;
                                    routeTracker.setState(active);
                                    routeTracker.updateProgress(routeProgress);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Clears a folder named db_backup under the app's external Downloads directory and
                // creates it again. It then extracts the zip at the path in secondArg into that
                // folder. The result is true only if the entries were read through to the end
                // without an exception.
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    String simpleName = "BackupExporter";
                    Context context2 = ((Fragment) this.firstArg).getContext();
                    String str = (String) this.secondArg;
                    File file = new File(context2.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "db_backup");
                    // Clearing goes two levels deep: each subfolder's contents are deleted
                    // recursively, then each child, then the folder itself. File.delete reports
                    // failure by returning false rather than throwing.
                    if (file.exists()) {
                        if (file.isDirectory()) {
                            File[] listFiles = file.listFiles();
                            if (listFiles != null) {
                                for (File file3 : listFiles) {
                                    if (file3.isDirectory()) {
                                        File[] listFiles2 = file3.listFiles();
                                        if (listFiles2 != null) {
                                            for (File file5 : listFiles2) {
                                                FilesKt.deleteRecursively(file5);
                                            }
                                        }
                                    }
                                    file3.delete();
                                }
                            }
                        }
                        file.delete();
                    }
                    // mkdirs also returns false when the folder already exists, so this log line
                    // does not by itself mean extraction will fail. The check below creates the
                    // folder again when needed.
                    if (!file.mkdirs()) {
                        Log.e("Directory", "Root Directory not created");
                    }
                    String absolutePath = file.getAbsolutePath();
                    boolean unzipped = false;
                    try {
                        File file6 = new File(absolutePath);
                        if (!file6.isDirectory()) {
                            file6.mkdirs();
                        }
                        // Each entry's canonical path must start with this path plus a separator.
                        // The separator stops a sibling folder such as db_backup2 from passing the
                        // prefix test.
                        String canonicalPath = file6.getCanonicalPath();
                        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(str));
                        boolean extracted = false;
                        try {
                            while (true) {
                                ZipEntry zipEntry = zipInputStream.getNextEntry();
                                if (zipEntry == null) {
                                    break;
                                }
                                String separator = File.separator;
                                File file7 = new File(absolutePath + separator + zipEntry.getName());
                                String canonicalPath2 = file7.getCanonicalPath();
                                // Skip entries that would end up outside the target directory
                                if (!StringsKt.startsWith(canonicalPath2, canonicalPath + separator, false)) {
                                    continue;
                                }
                                if (zipEntry.isDirectory()) {
                                    if (!file7.isDirectory()) {
                                        file7.mkdirs();
                                    }
                                    continue;
                                }
                                File parentFile = file7.getParentFile();
                                if (parentFile != null && !parentFile.exists()) {
                                    parentFile.mkdirs();
                                }
                                // Each file is overwritten rather than appended to, and its stream
                                // is closed even when copying fails. A copy failure is rethrown
                                // and reaches the outer catch, which ends the extraction with
                                // false.
                                FileOutputStream fileOutputStream = new FileOutputStream(file7, false);
                                try {
                                    for (int read = zipInputStream.read(); read != -1; read = zipInputStream.read()) {
                                        fileOutputStream.write(read);
                                    }
                                    zipInputStream.closeEntry();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    throw e;
                                } finally {
                                    fileOutputStream.close();
                                }
                            }
                            // Set only after the last entry, so a failure on any entry leaves the
                            // result false while files written before it stay on disk.
                            extracted = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            zipInputStream.close();
                        }
                        unzipped = extracted;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(simpleName, "Unzip exception", e);
                    }
                    return unzipped;
                }

                // Runs the captured function on the current thread as an interruptible blocking
                // call. A completion handler is registered on the scope's Job, the helper's state
                // is checked, and the function runs. The helper is released in finally whatever
                // the function does. An InterruptedException is turned into a
                // CancellationException with the original as its cause.
                case 3: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext coroutineContext = coroutineScope.getCoroutineContext();
                    Function0 blockingAction = (Function0) this.secondArg;
                    try {
                        BlockingCoroutine blockingCoroutine = new BlockingCoroutine();
                        Job jobHandle = (Job) coroutineContext.get(Job.Key);
                        if (jobHandle == null) {
                            // A scope without a Job cannot be watched for cancellation, so this
                            // fails at once and puts the context in the message.
                            throw new IllegalStateException(("Current context doesn't contain Job in it: " + coroutineContext).toString());
                        }
                        // The handler is registered before the function runs, so cancelling the
                        // Job during the call reaches the helper.
                        blockingCoroutine.handle = jobHandle.invokeOnCompletion(true, true, blockingCoroutine);
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.unsafe;
                            long stateOffset = BlockingCoroutine.stateOffset;
                            // The state is read with a volatile load through its field offset.
                            // State 0 goes through a compare-and-swap that leaves it at 0, and the
                            // loop retries if another thread changed it first. States 2 and 3
                            // proceed directly; any other state goes to throwStateError.
                            int state = unsafe.getIntVolatile(blockingCoroutine, stateOffset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    BlockingCoroutine.throwStateError(state);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(blockingCoroutine, stateOffset, state, 0)) {
                                continue;
                            }
                            try {
                                blockingAction.invoke();
                                return Unit.INSTANCE;
                            } finally {
                                blockingCoroutine.release();
                            }
                        }
                    } catch (Exception e) {
                        // Kotlin code may throw InterruptedException without declaring it
                        if (!(e instanceof InterruptedException)) {
                            throw e;
                        }
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                    }
                }
                // Registers the lifecycle scope as an observer of its lifecycle once that
                // lifecycle is at least INITIALIZED. Only DESTROYED ranks below INITIALIZED, and
                // in that case the scope's Job is cancelled instead. A scope with no Job is left
                // alone.
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.firstArg;
                    LifecycleCoroutineScopeImpl lifecycleObserverRef = (LifecycleCoroutineScopeImpl) this.secondArg;
                    Lifecycle lifecycle = lifecycleObserverRef.getLifecycle$lifecycle_common();

                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleObserverRef);
                    } else {
                        Job jobHandle2 = (Job) coroutineScope2.getCoroutineContext().get(Job.Key);

                        if (jobHandle2 != null) {
                            jobHandle2.cancel(null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Loads the stored points for a route. When none are found, it calls
                // LocationPointGpxBackfill.convertPending once against the app database and reads
                // again. Any exception, including one from that conversion, is logged and yields
                // an empty list, so the caller never sees an error here.
                case 5: {
                    List list;
                    LocationRoute locationRoute = (LocationRoute) this.secondArg;
                    ResultKt.throwOnFailure(obj);
                    try {
                        Context applicationContext = ((Context) this.firstArg).getApplicationContext();
                        list = RouteFileUtils.readRoutePoints(applicationContext, locationRoute);
                        // Only an empty first read starts the conversion, so routes that already
                        // have points skip it.
                        if (((Collection) list).isEmpty()) {
                            ReentrantLock lock = LocationPointGpxBackfill.lock;
                            LocationPointGpxBackfill.convertPending(applicationContext, AppDatabase.lock.getDatabase(applicationContext));
                            list = RouteFileUtils.readRoutePoints(applicationContext, locationRoute);
                        }
                    } catch (Exception e44) {
                        Log.e("LocationRouteSyncManager", "loadTrackPoints failed", e44);
                        list = CollectionsKt.emptyList();
                    }
                    return list;
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope3 = (CoroutineScope) this.firstArg;
                    throw null;
                }
                // Rebuilds the recording screen from stored records. It replaces the fragment's
                // sample list and the polyline points with the records in order, and sets the last
                // record id, the total distance and the speed from the last record. It then hides
                // the progress bar and clicks the start button.
                case 7: {
                    List list2 = (List) this.secondArg;
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(obj);


                    RecordRouteFragment workRecordFragment = (RecordRouteFragment) this.firstArg;
                    PolylineOptions polylineOptions = workRecordFragment.getPolylineOptions();
                    ArrayList arrayList3 = workRecordFragment.speedSamples;

                    // Nothing changes unless the fragment is attached and the list is non-empty.
                    // That non-empty check is what lets CollectionsKt.last below run safely.
                    if (workRecordFragment.isAdded() && !list2.isEmpty()) {
                        workRecordFragment.routeBuilt = true;
                        // Both lists are cleared first, so running this again does not duplicate
                        // points on the line.
                        arrayList3.clear();
                        polylineOptions.getPoints().clear();


                        arrayList3.addAll((Collection) list2);

                        for (LocationRecord locationRecord : (ArrayList<LocationRecord>) arrayList3) {
                            LatLng latLng6 = new LatLng(locationRecord.getLatitude(), locationRecord.getLongitude());
                            polylineOptions.getPoints().add(latLng6);
                        }

                        // The sample list was just filled from list2, so its last element is the
                        // last element of list2.
                        workRecordFragment.setLastRecordId(((LocationRecord) CollectionsKt.last(arrayList3)).getId());
                        workRecordFragment.distanceMeters = RouteMath.totalDistance(arrayList3);
                        float speed = ((LocationRecord) CollectionsKt.last(arrayList3)).getSpeed();
                        workRecordFragment.updateSpeedText(speed);
                        workRecordFragment.updateDistanceText(workRecordFragment.distanceMeters);


                        ((RouteRecorderBinding) workRecordFragment.getBinding()).progressBar.setVisibility(View.GONE);
                        ((RouteRecorderBinding) workRecordFragment.getBinding()).btnStartRecording.performClick();
                    }
                    return unit;

                }
                case 8: {
                    ResultKt.throwOnFailure(obj);


                    // Wraps the two captured lists, first then second, in a LoPoints and returns
                    // it as a success result.
                    return Result2.success(new LoPoints((List) this.firstArg, (List) this.secondArg));
                }

                // Runs a suspend function from code that cannot suspend. The function starts in
                // GlobalScope with the caller's interceptor and completes a deferred. runBlocking
                // then waits on that deferred with the same interceptor.
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext.Element contextElement = ((CoroutineScope) this.firstArg).getCoroutineContext().get(ContinuationInterceptor.Key);
                    ContinuationInterceptor contextHolder = (ContinuationInterceptor) contextElement;
                    // The deferred has no parent Job, so cancelling this coroutine does not cancel
                    // it.
                    CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
                    // UNDISPATCHED starts the task at once on this thread and runs it up to its
                    // first suspension. A function that never suspends has therefore finished
                    // before the loop is reached.
                    BuildersKt.launch(GlobalScope.INSTANCE, contextHolder, CoroutineStart.UNDISPATCHED, new DeferredFillTask(deferred, (Function2) this.secondArg, null, 13));


                    // When the deferred is already complete, the loop is skipped and getCompleted
                    // returns its value, or throws its exception if it failed.
                    while (!deferred.isCompleted()) {

                        try {


                            return BuildersKt.runBlocking(contextHolder, new WaitCoroutine(deferred, null, 7));
                        } catch (Exception e11) {
                            // An interrupted wait is retried until the result is ready
                            if (!(e11 instanceof InterruptedException)) {
                                throw e11;
                            }
                        }
                    }

                    return deferred.getCompleted();
                }
                // Collects the names of the flow's map keys. It returns true when the set is the
                // MATCH_ALL marker or names something not among the keys, and false for an empty
                // set or one whose every name is present. Example: with keys a and b, the set {a,
                // c} gives true when it reaches c, and the set {a} gives false.
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    boolean result = false;
                    Iterable iterable = (Iterable) ((Flow2) this.firstArg).asMap().keySet();
                    // The list is presized to the key count, or to 10 when the iterable is not a
                    // Collection.
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Identifier identifier : (Iterable<Identifier>) iterable) {
                        arrayList.add(identifier.name);
                    }
                    Set set = (Set) this.secondArg;
                    if (set != EqualityUtil.MATCH_ALL) {
                        Iterable iterable2 = (Iterable) set;
                        if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                            Iterator it4 = iterable2.iterator();
                            do {
                                if (!it4.hasNext()) {
                                    return result;
                                }
                            } while (arrayList.contains((String) it4.next()));
                            result = true;
                        }
                    } else {
                        result = true;
                    }
                    return result;
                }

                // Swaps the banner's content for a new ad. It clears the layout, stores the data
                // and its ad info, refreshes the layout, and passes the Activity on when the
                // context is one. The ad's media view is added last.
                case 11: {

                    ResultKt.throwOnFailure(obj);
                    BannerLayout banner = (BannerLayout) this.firstArg;

                    BannerData bannerData = (BannerData) this.secondArg;
                    int stability = BannerLayout.stability;

                    Activity activity = null;
                    Context context = banner.getContext();
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    banner.removeAllViews();
                    banner.bannerData = bannerData;
                    ads_mobile_sdk.bt2 bannerFrame = (ads_mobile_sdk.bt2) bannerData;
                    View mediaView = bannerFrame.c;
                    banner.adInfo = ((ads_mobile_sdk.td1) bannerFrame.e.t.a("The backing field has not yet been initialized.")).l();
                    banner.refreshLayout();
                    if (activity != null) {
                        ((ads_mobile_sdk.g0) ((ads_mobile_sdk.sb0) ads_mobile_sdk.ru0.a()).E.get()).a$1(activity, 4);
                    }

                    // A view with no parent returns null here, which fails the instanceof check,
                    // so a fresh view is added directly. A view can have only one parent, and
                    // addView throws if it still has one; that is why an attached view is detached
                    // first with a logged warning.
                    ViewParent parent = mediaView.getParent();
                    if (parent instanceof ViewGroup) {
                        String responseSource = ((ads_mobile_sdk.ov) bannerData).a_3().getResponseInfo().b();


                        Logger2 logger = ads_mobile_sdk.xu0.a;

                        ads_mobile_sdk.xu0.c("Banner view provided from " + responseSource + " already has a parent view. Removing its old parent.", null);
                        ((ViewGroup) parent).removeView(mediaView);
                    }
                    banner.addView(mediaView);

                    return Unit.INSTANCE;
                }
                // Stores the captured hr1 in the q field of the web view's b() state. Ids 19 and
                // 23 set similar fields on the view itself and on that state.
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.cy0 webView = (ads_mobile_sdk.cy0) this.firstArg;
                    webView.b().q = (ads_mobile_sdk.hr1) this.secondArg;
                    return Unit.INSTANCE;
                }

                // Dispatches the captured callback through the listener set that the holder
                // returns, and does nothing when a() gives null.
                case 13: {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.ph0 holder = (ads_mobile_sdk.ph0) this.firstArg;
                    ListenerSet listenerSet = holder.a();
                    if (listenerSet != null) {
                        listenerSet.dispatch((ResultCallback) this.secondArg);
                    }
                    return Unit.INSTANCE;
                }
                // Copies the captured xv's u flag into a delegated property of the web view state,
                // described by the fourth entry of the ry0.w table.
                case 14: {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.ry0 webViewState = ((ads_mobile_sdk.cy0) this.firstArg).b();
                    boolean value = ((ads_mobile_sdk.xv) this.secondArg).u;
                    webViewState.o.setValue(webViewState, ads_mobile_sdk.ry0.w[3], value);
                    return Unit.INSTANCE;
                }
                // Sets the h flag to true before making the captured web view visible.
                case 15: {
                    ResultKt.throwOnFailure(obj);
                    ((ads_mobile_sdk.h33) this.firstArg).c.h.getAndSet(true);
                    ((ads_mobile_sdk.cy0) this.secondArg).setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
                // Shows the web view's current URL as the toolbar subtitle and returns Unit. With
                // no URL it returns null and leaves the toolbar untouched.
                case 16: {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.cy0 webView3 = (ads_mobile_sdk.cy0) this.firstArg;
                    String url = webView3.getUrl();

                    if (url != null) {
                        Toolbar toolbar = (Toolbar) this.secondArg;
                        toolbar.setSubtitle(url);
                        obj = Unit.INSTANCE;
                    } else {
                        obj = null;
                    }
                    return obj;
                }
                // Passes the database from the receiver and the captured helper to j42's static a.
                case 17: {
                    ResultKt.throwOnFailure(obj);
                    SQLiteDatabase db = (SQLiteDatabase) this.firstArg;
                    ads_mobile_sdk.j42 databaseHelper = (ads_mobile_sdk.j42) this.secondArg;

                    ads_mobile_sdk.j42.a(databaseHelper, db);
                    return Unit.INSTANCE;
                }
                // Places the AdChoices icon for a rendered ad and fills the media slot. If the
                // response's attribution allows publisher rendering and the host slot is an
                // AdChoicesContainer, the icon goes into that slot. Otherwise it is wrapped in a
                // new full-size container added to the ad root, aligned to the corner the assets
                // ask for.
                case 18: {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.iw1 renderer = (ads_mobile_sdk.iw1) this.firstArg;
                    ads_mobile_sdk.ew1 viewHost = (ads_mobile_sdk.ew1) this.secondArg;
                    JSONObject response = renderer.h;
                    ads_mobile_sdk.it1 assets = renderer.c;
                    JSONObject attribution;

                    // A null response, a missing attribution object or a missing flag all mean no
                    // publisher rendering, so it must be enabled explicitly.
                    if (response != null) {
                        try {
                            attribution = response.getJSONObject("attribution");
                        } catch (Exception ex) {
                            attribution = null;
                        }
                    } else {
                        attribution = null;
                    }

                    ViewGroup publisherContainer = null;
                    if (attribution != null) {
                        boolean allowPubRendering;
                        try {
                            allowPubRendering = attribution.getBoolean("allow_pub_rendering");
                        } catch (Exception ex) {
                            allowPubRendering = false;
                        }
                        if (allowPubRendering) {
                            View choicesSlot = viewHost.b("3011");
                            if (choicesSlot instanceof AdChoicesContainer) {
                                publisherContainer = (AdChoicesContainer) choicesSlot;
                            }
                        }
                    }
                    // True only when the flag was set and the slot lookup found an
                    // AdChoicesContainer. A slot of another type falls back to the built-in
                    // container.
                    boolean publisherRendering = publisherContainer != null;
                    View adView = viewHost.c();
                    Context adContext;
                    if (adView != null) {
                        adContext = adView.getContext();
                    } else {
                        adContext = null;
                    }
                    // Without an ad view there is no Context, so no icon is built or placed. The
                    // media work below still runs.
                    if (adContext != null) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                        View adChoicesView = assets.t;
                        // An icon view supplied with the assets is reused; otherwise one is built
                        // from the choices data. With neither, there is nothing to place.
                        if (adChoicesView != null) {
                            if (!publisherRendering) {
                                AdChoicesPlacement placement = assets.u;
                                if (placement != null) {
                                    // Each corner maps to a pair of parent-alignment rules. A
                                    // placement outside the four corners leaves the params without
                                    // rules.
                                    switch (placement) {
                                        case TOP_LEFT:
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                            break;
                                        case BOTTOM_LEFT:
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                            break;
                                        case BOTTOM_RIGHT:
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            break;
                                        case TOP_RIGHT:
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            break;
                                        default:
                                            break;
                                    }
                                    adChoicesView.setLayoutParams(layoutParams);
                                }
                            }
                        } else {
                            ads_mobile_sdk.rd1 choicesData = assets.h;
                            if (choicesData == null) {
                                adChoicesView = null;
                            } else {
                                if (!publisherRendering) {
                                    AdChoicesPlacement placement = choicesData.g;
                                    switch (placement) {
                                        case TOP_LEFT:
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                            break;
                                        case BOTTOM_LEFT:
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                            break;
                                        case BOTTOM_RIGHT:
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            break;
                                        case TOP_RIGHT:
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // The new icon gets these params, with or without rules, and a
                                // content description read from the options with a fallback text.
                                adChoicesView = new ads_mobile_sdk.t61(adContext, choicesData, layoutParams);
                                ads_mobile_sdk.ov adOptions = renderer.d;
                                adChoicesView.setContentDescription((String) adOptions.a("gads:ad_choices_content_description",
                                        "Ad Choices Icon", ads_mobile_sdk.fo.a$23));
                            }
                        }

                        if (adChoicesView != null) {
                            // Detaching from any old parent first lets the same icon view move on
                            // a repeated render without addView failing.
                            ViewGroup oldParent = (ViewGroup) adChoicesView.getParent();
                            if (oldParent != null) {
                                oldParent.removeView(adChoicesView);
                            }
                            // In publisher mode the slot is emptied before the icon is added, so
                            // it never holds an old icon alongside the new one.
                            if (publisherRendering) {
                                if (publisherContainer != null) {
                                    publisherContainer.removeAllViews();
                                }
                                if (publisherContainer != null) {
                                    publisherContainer.addView(adChoicesView);
                                }
                            } else {
                                AdChoicesContainer choicesContainer = new AdChoicesContainer(adContext);
                                choicesContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                choicesContainer.addView(adChoicesView);
                                ViewGroup adRoot = viewHost.d();
                                if (adRoot != null) {
                                    adRoot.addView(choicesContainer);
                                }
                            }
                            // In both modes the icon is registered with the host under its key
                            // after placement.
                            viewHost.a(adChoicesView, "3012");
                        }
                    }

                    // The media slot is used only if it is a ViewGroup. The launched job receives
                    // the slot, or null, either way.
                    View mediaSlot = viewHost.b("3010");
                    ViewGroup mediaContainer;
                    if (mediaSlot instanceof ViewGroup) {
                        mediaContainer = (ViewGroup) mediaSlot;
                    } else {
                        mediaContainer = null;
                    }
                    BuildersKt.launch(renderer.b, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(renderer, mediaContainer, null, 10));
                    if (mediaContainer != null) {
                        // If the renderer accepts the container, the assets' web view gets a
                        // callback to the host. Otherwise the container is emptied and, when an
                        // image drawable exists, filled with a full-size ImageView using the
                        // host's scale type or the renderer's default i.
                        if (renderer.a(mediaContainer)) {
                            ads_mobile_sdk.cy0 webView = assets.j;

                            if (webView != null) {

                                webView.u = new HostCallback(viewHost, 13);
                            }
                        } else {
                            mediaContainer.removeAllViews();
                            View hostView = viewHost.c();

                            if (hostView != null) {
                                Context imageContext = hostView.getContext();
                                ads_mobile_sdk.we1 images = renderer.e;

                                ads_mobile_sdk.zf1 image = images.a.f;
                                Drawable drawable;
                                if (image != null) {
                                    drawable = image.a;
                                } else {
                                    drawable = null;
                                }
                                if (drawable != null) {
                                    ImageView imageView = new ImageView(imageContext);
                                    imageView.setImageDrawable(drawable);
                                    ImageView.ScaleType scaleType = viewHost.e();
                                    imageView.setScaleType(scaleType == null ? ads_mobile_sdk.iw1.i : scaleType);
                                    imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    mediaContainer.addView(imageView);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.cy0 webView4 = (ads_mobile_sdk.cy0) this.firstArg;
                    webView4.q = (ads_mobile_sdk.gp3) this.secondArg;
                    return Unit.INSTANCE;
                }
                // Calls the holder's a() and discards the result. Id 13 uses the same call to
                // reach a listener set.
                case 20: {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.ph0 holder = (ads_mobile_sdk.ph0) this.firstArg;

                    holder.a();
                    return Unit.INSTANCE;
                }
                case 21: {
                    return removeValidatorFromWindow(obj);
                }
                case 22: {
                    return deleteCacheFile(obj);
                }
                case 23: {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.cy0 webView5 = (ads_mobile_sdk.cy0) this.firstArg;
                    webView5.b().r = (ads_mobile_sdk.wr3) this.secondArg;
                    return Unit.INSTANCE;
                }
                case 24: {
                    return initializeWithContext(obj);
                }
                case 25: {
                    return buildBannerFrame(obj);
                }
                case 26: {
                    return lockAndReturn(obj);
                }

                case 27: {
                    return lockAndReturnSecond(obj);
                }

                case 28: {
                    return cancelAdLoading(obj);
                }

                // Id 29 copies the response's watermark_overlay_png_base64 string into the assets'
                // v field. A null response also leaves the empty default.
                default: {
                    ResultKt.throwOnFailure(obj);
                    JSONObject response = (JSONObject) this.firstArg;
                    String watermarkOverlay = "";
                    if (response != null) {
                        try {
                            String value = response.getString("watermark_overlay_png_base64");
                            if (value != null) {
                                watermarkOverlay = value;
                            }
                        } catch (Exception e22) {
                            // A missing overlay leaves the watermark empty
                        }
                    }
                    ((ads_mobile_sdk.it1) this.secondArg).v = watermarkOverlay;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the suspend bodies are rethrown without being declared
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Declared to return RuntimeException so a caller can write throw sneakyThrow(...). The cast
     * to T is erased at run time, so the original throwable is thrown unchanged and never wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
