/*
 * Packs a deferred action into a single Runnable. The kind field picks a branch of run(), which
 * casts target and argument to the types that branch expects and performs one call or a short
 * sequence of calls. The constructors only store fields: the three-argument form is general, while
 * the other two fix kind to 17 or 20. Branches cover experiment activation, listener callbacks,
 * work cancellation, provider hand-off, crash event persistence, playback state updates, ad image
 * display and route import. Branch 5 also reads and clears the static SplashOverlay.overlayRef, so
 * that branch touches state shared beyond the instance.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.activity.OnBackPressedDispatcher;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.inmobi.media.Ai;
import com.inmobi.media.Bi;
import com.inmobi.media.Ej;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.activities.SplashActivity;
import com.ralvedor.baseClasses.BaseActivity;
import com.ralvedor.helpers.drawerbehavior.AdvanceDrawerLayout;
import com.mbridge.msdk.config.component.cal.CalCpt;

import io.appmetrica.analytics.impl.Ed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Values 0 to 28 select their own branch in run(). Any other value runs the final import-route
     * branch, and a wrong kind for the stored objects ends in a ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Fixes kind to 17, so run() persists the throwable as a non-fatal event through the
     * reporter's controller.
     */
    public DispatchRunnable2(CrashReporter target, Throwable argument) {
        this.kind = 17;
        Map map = Collections.EMPTY_MAP;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind to 20. The BoundsUpdater argument is not stored, because branch 20 calls the
     * static BoundsUpdater.updateBounds with only the stored view and rect.
     */
    public DispatchRunnable2(BoundsUpdater boundsUpdater, View dependency, Rect rect) {
        this.kind = 20;
        this.target = dependency;
        this.argument = rect;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Builds an ExperimentInfo from the payload fields, turning the start time in
            // milliseconds into a Date, and hands it to the activator's sink. An
            // ExperimentException raised while doing so is logged and swallowed, so this branch
            // never rethrows it.
            case 0:
                ExperimentActivator activator = (ExperimentActivator) this.target;
                ExperimentPayload payload = (ExperimentPayload) this.argument;
                try {
                    // Declares the checked exception for the catch below.
                    if (false) {
                        throw (ExperimentException) null;
                    }
                    UserSession2.logDebug("Updating active experiment: " + payload.toString());
                    activator.experimentSink.setActiveExperiment(new ExperimentInfo(payload.getExperimentId(), payload.getVariantId(), payload.getTriggerEvent(), new Date(payload.getStartTimeMillis()), payload.getTriggerTimeoutMillis(), payload.getTimeToLiveMillis()));
                    return;
                } catch (ExperimentException e) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                    return;
                }
            // checkNotNull throws if the drawer view is null, before any styling is applied.
            case 1:
                final AdvanceDrawerLayout drawerLayout = (AdvanceDrawerLayout) this.target;
                final View drawerView = (View) this.argument;
                Intrinsics.checkNotNull(drawerView);
                drawerLayout.applyDrawerStyle(drawerView);
                return;
            case 2:
                ((UpdateListener) this.target).onUpdate((UpdateEvent) this.argument);
                return;
            // Any Exception from the listener is logged and swallowed, so a failing observer
            // cannot abort the thread running this task.
            case 3:
                RequestFinishedListener requestListener = (RequestFinishedListener) this.target;
                RequestInfo requestInfo = (RequestInfo) this.argument;
                try {
                    requestListener.onRequestFinished(requestInfo);
                    return;
                } catch (Exception e) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                    return;
                }
            // The finally block reports completion to the tracker even when the wrapped runnable
            // throws. The exception still propagates after onTaskFinished.
            case 4:
                TaskTracker tracker = (TaskTracker) this.target;
                Runnable runnable = (Runnable) this.argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    tracker.onTaskFinished();
                }
            // Takes the overlay view out of the static reference and clears that field before
            // removing the view, so a later run finds nothing left to remove. The view is removed
            // only when the window's decor view is a ViewGroup. The pending action runs on every
            // path, including when there is no overlay, no window, or a non-group decor.
            case 5:
                final Activity activity = (SplashActivity) this.target;
                Runnable pendingAction = (Runnable) this.argument;
                Reference overlayRef = SplashOverlay.overlayRef;
                View view = overlayRef != null ? (View) overlayRef.get() : null;
                SplashOverlay.overlayRef = null;
                if (view != null) {
                    Window window = activity.getWindow();
                    View decorView = window != null ? window.getDecorView() : null;
                    ViewGroup viewGroup = null;
                    if (decorView instanceof ViewGroup) {
                        viewGroup = (ViewGroup) decorView;
                    }
                    if (viewGroup != null) {
                        viewGroup.removeView(view);
                    }
                }
                pendingAction.run();
                return;
            case 6:
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                // Entering and leaving the stats monitor orders this thread after any writer that
                // updated the stats while holding the same lock.
                synchronized ((DecoderStats) this.argument) {
                }
                PlayerComponentListener componentListener = dispatcher.listener;
                int apiLevel = Util.SDK_INT;
                AnalyticsDispatcher analytics = componentListener.player.analyticsCollector;
                // Reports to the player's analytics collector, using an event time built for the
                // period currently being read.
                analytics.sendEvent(analytics.createEventTime((MediaPeriodId) analytics.periodTracker.readingPeriod), 1013, new AnalyticsEvent(29));
                return;
            case 7:
                ((ImageView) this.target).setImageBitmap((Bitmap) this.argument);
                return;
            case 8:
                Bi.a((Function1) this.target, (Ai) this.argument);
                return;
            case 9:
                CalCpt.f((CalCpt) this.target, (HashMap) this.argument);
                return;
            // The work is cancelled by the string form of its UUID, which is the id form
            // WorkCanceller.cancelWork takes.
            case 10:
                WorkManagerImpl workManager = (WorkManagerImpl) this.target;
                String uuid = ((UUID) this.argument).toString();
                WorkCanceller.cancelWork(workManager, uuid);
                return;
            // Cancels each unfinished work spec listed by this database's DAO, one id at a time,
            // through the supplied WorkManagerImpl; an empty list cancels nothing.
            case 11:
                WorkDatabase workDatabase = (WorkDatabase) this.target;
                WorkManagerImpl targetWorkManager = (WorkManagerImpl) this.argument;
                WorkSpecDao queries = workDatabase.workSpecDao();
                for (String workSpecId : queries.getAllUnfinishedWork()) {
                    WorkCanceller.cancelWork(targetWorkManager, workSpecId);
                }
                return;
            // Adds an observer to the activity's lifecycle, built with mode 0 around the
            // back-pressed dispatcher and the activity itself.
            case 12:
                BaseActivity baseActivity = (BaseActivity) this.target;
                OnBackPressedDispatcher activityCallback = (OnBackPressedDispatcher) this.argument;
                baseActivity.getLifecycle().addObserver(new LifecycleCallbackObserver(0, activityCallback, baseActivity));
                return;
            // The provider may be installed only while delegate is still the EMPTY_PROVIDER
            // placeholder; a second call goes to ErrorLogger.fail. The pending forwarder is read
            // and cleared under the lock together with installing the delegate, so two concurrent
            // calls cannot both take it. The forwarding call itself happens after the lock is
            // released.
            case 13:
                OptionalProvider optionalProvider = (OptionalProvider) this.target;
                ComponentProvider provider = (ComponentProvider) this.argument;
                if (optionalProvider.delegate == OptionalProvider.EMPTY_PROVIDER) {
                    Forwarder forwarder;
                    synchronized (optionalProvider) {
                        forwarder = optionalProvider.pendingHandler;
                        optionalProvider.pendingHandler = null;
                        optionalProvider.delegate = provider;
                    }
                    forwarder.forward(provider);
                    return;
                }
                ErrorLogger.fail("provide() can be called only once.");
                return;
            // Under the set's lock, a provider that arrives before values exist is queued in
            // pendingProviders. Once values exist, the provider's value is fetched immediately and
            // added instead.
            case 14:
                LazySet lazySet = (LazySet) this.target;
                ComponentProvider addedProvider = (ComponentProvider) this.argument;
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(addedProvider);
                    } else {
                        lazySet.values.add(addedProvider.get());
                    }
                }
                return;
            // Every listener receives the same event result, in list order; an exception from one
            // listener stops the rest.
            case 15:
                List listeners = (List) this.target;
                CompletionEvent event = (CompletionEvent) this.argument;
                for (CompletionListener listener : (List<CompletionListener>) listeners) {
                    listener.onComplete(event.result);
                }
                return;
            case 16:
                ((CrashReportController) this.target).updateSession((String) this.argument, Boolean.FALSE);
                return;
            // Does nothing while the crash handler reports that it is already handling an
            // exception. Otherwise the timestamp is truncated to whole seconds, so 5,999 ms
            // becomes 5 s. With no open session, the event is dropped after a warning. With a
            // session, the throwable, the current thread and an empty metadata map are persisted
            // under the "error" type. The verbose log line is written only when the tag is
            // loggable at level 2, which is Log.VERBOSE.
            case 17:
                CrashReporter reporter = (CrashReporter) this.target;
                Throwable throwable = (Throwable) this.argument;
                Map map = Collections.EMPTY_MAP;
                CrashReportController controller = reporter.controller;
                Thread currentThread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                UncaughtHandler crashHandler = controller.crashHandler;
                if (crashHandler == null || !crashHandler.isHandlingException.get()) {
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = controller.getCurrentSessionId();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                        return;
                    } else {
                        EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, map);
                        EventPersister persister = controller.reportingCoordinator;
                        String logMessage = "Persisting non-fatal event for session ".concat(sessionId);
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", logMessage, null);
                        }
                        persister.persistEvent(throwable, currentThread, "error", metadata, false);
                    }
                }
                return;
            // Applies the factory's priority and, if one is set, its StrictMode thread policy to
            // the thread running this code before the task starts, so the task runs under both
            // settings.
            case 18:
                NamedThreadFactory threadFactory = (NamedThreadFactory) this.target;
                Runnable task = (Runnable) this.argument;
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                return;
            // Posts an EventTask with mode 2 to the renderer's event handler. When that handler is
            // null, the event is silently dropped.
            case 19:
                AdResponseCallback clickCallback = (AdResponseCallback) this.target;
                Object codecFactory = this.argument;
                EventDispatcher rendererDispatcher = ((MediaRenderer) clickCallback.getOwner()).eventDispatcher;
                Handler handler = rendererDispatcher.handler;
                if (handler != null) {
                    handler.post(new EventTask(rendererDispatcher, codecFactory, 2));
                    return;
                }
                return;
            case 20:
                View dependency = (View) this.target;
                BoundsUpdater.updateBounds((Rect) this.argument, dependency);
                return;
            // Calls a() on the effect first; the completion message is logged only when
            // FragmentManager logging is enabled at level 2.
            case 21:
                TransitionEffect effectInfo = (TransitionEffect) this.target;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.argument;
                effectInfo.a();
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    return;
                }
                return;
            // Runs the callable and stores its value in the owner's result. Any Exception is
            // captured with setException instead of propagating, so waiters see the failure
            // through the result.
            case 22:
                Callable callable = (Callable) this.target;
                SettableResult result = (CallableTask) ((AdResponseCallback) this.argument).getOwner();
                try {
                    result.set(callable.call());
                    return;
                } catch (Exception e) {
                    result.setException(e);
                    return;
                }
            // Only non-test campaigns log "in_app_message_showed" with the campaign id and name;
            // test messages produce no event. The target is not used here.
            case 23:
                InAppMessage displayedMessage = (InAppMessage) this.argument;
                CampaignMetadata campaign = displayedMessage.getCampaignMetadata();
                if (!campaign.getIsTestMessage()) {
                    AbstractErrorInfo routeRecordApp = AbstractErrorInfo.getInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("campaign_id", (String) campaign.getCampaignId());
                    bundle.putString("campaign_name", (String) campaign.getCampaignName());
                    routeRecordApp.logEvent(bundle, "in_app_message_showed");
                    return;
                }
                return;
            // The timeout callback is removed first, so it cannot fire after the image has
            // arrived. An unset binding throws UninitializedPropertyAccessException. Otherwise the
            // loading flag is cleared and then the bitmap is shown.
            case 24:
                InterstitialAdDialog interstitialAdDialog = (InterstitialAdDialog) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                interstitialAdDialog.handler.removeCallbacks(interstitialAdDialog.timeoutRunnable);
                InterstitialAdBinding interstitialAdBinding = interstitialAdDialog.binding;
                if (interstitialAdBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                interstitialAdBinding.setLoading(Boolean.FALSE);
                InterstitialAdBinding interstitialAdBinding2 = interstitialAdDialog.binding;
                if (interstitialAdBinding2 != null) {
                    interstitialAdBinding2.adImage.setImageBitmap(bitmap);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 25:
                Ed.a((Ed) this.target, (List) this.argument);
                return;
            case 26:
                Ej.d((Ej) this.target, (String) this.argument);
                return;
            // Subtracts this update's acknowledgements from the pending count and applies the
            // update only when the count reaches zero. For example, 3 pending minus 1 leaves 2, so
            // only the discontinuity flag and reason are recorded; 3 minus 3 applies the update. A
            // change from a non-empty timeline to an empty one resets the masking index to -1 and
            // the masking position to 0.
            case 27:
                MediaPlayerImpl player = (MediaPlayerImpl) this.target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.argument;
                int playerState = MediaPlayerImpl.DEFAULT_STATE;
                int remainingAcks = player.pendingOperationAcks -= update.operationAcks;
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (remainingAcks == 0) {
                    MediaTimeline timeline = ((PlaybackState) update.playbackInfo).timeline;
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // The new playlist must have exactly one child timeline per holder
                        // snapshot, or checkState throws. Each snapshot then receives the child
                        // timeline at its own index.
                        Assertions.checkState(timelines.size() == player.holderSnapshots.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((SourceHolderSnapshot) player.holderSnapshots.get(index)).timeline = (MediaTimeline) timelines.get(index);
                        }
                    }
                    boolean pendingDiscontinuity = player.pendingDiscontinuity;
                    boolean positionChanged = false;
                    // Keeps this initial value (Long.MIN_VALUE + 1) unless a pending discontinuity
                    // actually moved the position.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (pendingDiscontinuity) {
                        // The position counts as changed unless both the period id and the
                        // position match: the update's requested position must equal the current
                        // position in the same period.
                        if (((PlaybackState) update.playbackInfo).periodId.equals(player.playbackInfo.periodId) && ((PlaybackState) update.playbackInfo).requestedPositionUs == player.playbackInfo.currentPositionUs) {
                            positionChanged = false;
                        } else {
                            positionChanged = true;
                        }
                        if (positionChanged) {
                            if (!timeline.isEmpty() && !((PlaybackState) update.playbackInfo).periodId.isAd()) {
                                PlaybackState newState = (PlaybackState) update.playbackInfo;
                                MediaPeriodId mediaPeriodId = newState.periodId;
                                timeline.getPeriodByUid(mediaPeriodId.periodUid, player.period);
                                // For a non-ad period, the window-relative period offset is added
                                // to the requested position. For example, an offset of 2,000,000
                                // plus a request of 500,000 gives 2,500,000 µs.
                                discontinuityPositionUs = player.period.positionInWindowUs + newState.requestedPositionUs;
                            } else {
                                discontinuityPositionUs = ((PlaybackState) update.playbackInfo).requestedPositionUs;
                            }
                        }
                    }
                    // Clears the pending flag before notifying, so the next update starts without
                    // a discontinuity; the stored reason is passed along unchanged.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo((PlaybackState) update.playbackInfo, 1, positionChanged, player.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                    return;
                }
                return;
            case 28:
                ((ContentController) this.target).onContentEvent((ContentEvent) this.argument);
                return;
            // Reached for any kind outside 0 to 28. The route sheet opens in ADD mode only while
            // the fragment is added and no fragment tagged with SaveRouteDialogFragment's simple
            // name exists, so a second event does not stack another dialog. The event must be a
            // NamedImportEvent to supply the title.
            default:
                ImportExportFragment importExportFragment = (ImportExportFragment) this.target;
                ImportExportEvent importEvent = (ImportExportEvent) this.argument;
                if (importExportFragment.isAdded() && importExportFragment.getParentFragmentManager().findFragmentByTag(SaveRouteDialogFragment.class.getSimpleName()) == null) {
                    String title = ((NamedImportEvent) importEvent).title;
                    EditMode editMode = EditMode.ADD;
                    AdResponseCallback storageCallback = importExportFragment.getStorageCallback();
                    FragmentManager parentFragmentManager = importExportFragment.getParentFragmentManager();
                    RouteDetailsSheets.show(title, editMode, (SaveRouteListener) (Object) storageCallback, parentFragmentManager, null);
                    return;
                }
                return;
        }
    }
}
