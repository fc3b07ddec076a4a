/*
 * Pairs a target object with an integer code. run casts the target to the type that code expects
 * and performs one action on it. Examples include storing a loaded ad in a manager's static
 * fields, writing changed key entries once, stepping a side sheet's settle animation, starting map
 * initialisation with crash reporting on failure, and sending lifecycle pause and stop events. The
 * code and the target type must agree, or the cast in run throws ClassCastException. Codes 0 to 28
 * each have a branch, and every other value takes the default branch.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.webkit.WebViewCompat;

import com.google.android.gms.maps.MapsInitializer;
import com.inmobi.media.W2;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.activities.RecordRouteActivity;
import com.ralvedor.service.LiveLocationShareService;
import com.mbridge.msdk.config.component.midi.MidiCpt;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.out.strategy.component.NativeComponentStrategy;
import com.tiktok.appevents.DeeplinkCallbackWrapper;
import com.tiktok.appevents.TTAppEventLogger;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import io.appmetrica.analytics.impl.Vb;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several deferred actions, selected by the action index.
public final class DispatchRunnable implements Runnable
{
	
	/**
	 * Chooses the switch branch. It must match the runtime type of target, because each branch
	 * casts without checking.
	 */
	public final int action;
    /**
     * Only case 0 tolerates a null target. The other branches cast it and call into it, and most
     * dereference it, so null there fails.
     */
    public final Object target;
	
	 public DispatchRunnable(Object paramObject, int paramAction) {
        this.action = paramAction;
        this.target = paramObject;
    }

	@Override
	public final void run() {
		
		int i = this.action;
        Map map = null;
		
        // Any value outside 0 to 28, including negatives, reaches the default branch.
        switch (i) {
            case 28: {
                com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b)this.target);
                return;
                }
            case 27: {
                com.mbridge.msdk.config.component.common.file.a.l((String)this.target);
                return;
                }
            case 26: {
                InterstitialAd interstitialAd1 = (InterstitialAd)this.target;
                // The loading flag, the ad and the timestamp are all set before onAdLoaded, so the
                // listener already sees the manager holding the new ad. The time is read when this
                // runnable runs.
                InterstitialAdManager.isLoading = false;
                InterstitialAdManager.interstitialAd = interstitialAd1;
                InterstitialAdManager.loadTimeMillis = System.currentTimeMillis();
                InterstitialAdManager.onAdLoaded(interstitialAd1);
                return;
                }
            case 25: {
                AppOpenAd appOpenAd1 = (AppOpenAd)this.target;
                // Follows the same order as case 26: clear the flag, store the ad and time, then
                // notify.
                YandexAppOpenManager.isLoading = false;
                YandexAppOpenManager.appOpenAd = appOpenAd1;
                YandexAppOpenManager.loadTime = System.currentTimeMillis();
                YandexAppOpenManager.notifyLoaded(appOpenAd1);
                return;
                }
            case 24: {
                StoreHolder holder = (StoreHolder)this.target;
				EventQueue store = (EventQueue) holder.eventStore;
				// Does not act directly. It enqueues a MultiDispatchCallback with code 25 on the
				// holder's event queue.
				store.enqueue(new MultiDispatchCallback(holder, 25));
				return;
				}
            case 23: {
                WebViewCompat.WebViewStartUpCallback webViewStartUpCallback = (WebViewCompat.WebViewStartUpCallback)this.target;
                // Reports success to the startup callback with a StartUpResultHolder built from
                // code 26.
                StartUpResultHolder result = new StartUpResultHolder(26);
                webViewStartUpCallback.onSuccess(result);
                return;
                }
            case 22: {
                W2.a((W2)this.target);
                return;
                }
            case 21: {
                Vb.a((Vb)this.target);
                return;
                }
            case 20: {
                // pendingRef is cleared before the snapshot is taken. The mark on mapRef is read
                // and reset under the builder's lock, and the entries are copied under the store's
                // own lock.
                ToStringBuilder toStringBuilder = (ToStringBuilder)this.target;
				((AtomicReference) toStringBuilder.pendingRef).set(null);
				// Take a snapshot of the keys only if they changed since the last write.
				synchronized (toStringBuilder) {
					if (((AtomicMarkableReference) toStringBuilder.mapRef).isMarked()) {
						KeyValueStore keys = (KeyValueStore) ((AtomicMarkableReference) toStringBuilder.mapRef)
								.getReference();
						synchronized (keys) {
							// Copying into a new HashMap, wrapped as unmodifiable, gives the
							// writer a fixed snapshot that later edits to entries cannot change.
							map = Collections.unmodifiableMap(new HashMap(keys.entries));
						}
						AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) toStringBuilder.mapRef;
						// Resets only the mark and keeps the same store reference, so the next run
						// writes only if entries are marked again.
						atomicMarkableReference.set((KeyValueStore) atomicMarkableReference.getReference(), false);
					}
				}
				// map stays null when no mark was set, and then nothing is written. The write
				// itself happens outside both locks.
				if (map != null) {
					SessionWriter writer = (SessionWriter) toStringBuilder.writer;
					MetadataStore metadataStore = (MetadataStore) writer.store;
					metadataStore.writeKeys((String) writer.sessionId, map, toStringBuilder.internal);
					return;
				}
                return;
                }
            case 19: {
                TTAppEventLogger.g((DeeplinkCallbackWrapper)this.target);
                return;
                }
            case 18: {
                View view = ((ViewWrapper)this.target).view;
				ViewParent parent = view.getParent();
				// A null parent also fails this test, so a detached view is left alone.
				if (!(parent instanceof ViewGroup)) {
					return;
				}
				((ViewGroup) parent).removeView(view);
				return;
                }
            case 17: {
                StyleCpt.g((StyleCpt)this.target);
                return;
                }
            case 16: {
                // Asks the input method service to show the soft keyboard for this view, with flag
                // value 0.
                View view = (View)this.target;
                ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
                }
            case 15: {
                SettleTracker tracker = (SettleTracker)this.target;
				// posted is reset first, so settleTo can post this tracker again.
				tracker.posted = false;
				SideSheetInternals sideSheetBehavior = (SideSheetInternals) tracker.behavior;
				ViewDragHelper dragHelper = sideSheetBehavior.j;
				// continueSettling(true) returns true while the drag helper is still moving. In
				// that case settling is requested again with the same target state. Once it stops,
				// x receives the target state only when i equals 2.
				if ((dragHelper != null) && (dragHelper.continueSettling(true))) {
					tracker.settleTo(tracker.targetState);
					return;
				}
				if (sideSheetBehavior.i == 2) {
					sideSheetBehavior.x(tracker.targetState);
				}
                return;
                }
            case 14: {
                RouteRecordApp app = (RouteRecordApp)this.target;
                // The flag is set before initialize, so it stays true even if the call throws.
                app.mapsInitStarted = true;
				try {
					MapsInitializer.initialize(app, MapsInitializer.Renderer.LATEST,
							new MapsInitCallback(2));
				} catch (Throwable e) {
					// On failure, the error is logged and then forwarded to the crash component's
					// common worker. If that component is not registered, only a warning is
					// logged.
					Log.e("MapsInit", "MapsInitializer.initialize failed: " + e.getMessage(), e);
					AppInfoHolder appInfoHolder = AppInfoHolder.getInstance();
                    appInfoHolder.checkNotDeleted();
                    CrashEntry reporter =
                            (CrashEntry) appInfoHolder.components.get(CrashEntry.class);
					if (reporter != null) {
						CrashCore core = reporter.core;
						Map emptyMap = Collections.EMPTY_MAP;
						EventLoop eventLoop = (EventLoop) core.workers.common;
						eventLoop.submit(new BitmapPostAction(core, e));
					} else {
						ArgumentChecks.logWarning("FirebaseCrashlytics component is not present.");
					}
				}
                return;
                }
            case 13: {
                RouteListFragment routeListFragment = (RouteListFragment)this.target;
                // Runs only while the fragment is resumed and not hidden.
                if ((!routeListFragment.isResumed()) || (routeListFragment.isHidden())) {
                    return;
                }
                FirebaseInAppMessaging hub;
				try {
					hub = FirebaseInAppMessaging.getInstance();
					hub.getClass();
					// Failures here are swallowed, so the event below is still triggered.
					hub.setMessagesSuppressed(false);
				} catch (Exception e) {
				}
				// The flag is static. Once it is set, later runs skip both the trigger and the
				// analytics event.
				if (PostedAction.routeListViewed) {
					return;
				}
				PostedAction.routeListViewed = true;
				try {
					FirebaseInAppMessaging controller = FirebaseInAppMessaging.getInstance();
					controller.getClass();
					Log.d("FIAM.Headless", "Programmatically trigger: route_list_viewed");
					controller.triggerEvent("route_list_viewed");
				} catch (Exception e) {
				}
				// This analytics log runs even if triggerEvent threw, because that exception is
				// swallowed above.
				AbstractErrorInfo.getInstance().logEvent(new Bundle(), "route_list_viewed");
                return;
                }
            case 12: {
                TrackingLiveData databaseLiveData = (TrackingLiveData)this.target;
				// compareAndSet is evaluated before the observer check. So started becomes true on
				// the first run even when observerCount is 0, and in that case no coroutine is
				// launched.
				boolean bl = databaseLiveData.observerCount > 0;
                if ((databaseLiveData.started.compareAndSet(false, true)) && (bl)) {
					CoroutineScope scope = databaseLiveData.scopeHolder.scope;
					// A missing scope is reported as an uninitialised coroutineScope property.
					if (scope == null) {
						Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
						throw null;
					} 
					BuildersKt.launch(scope, databaseLiveData.coroutineContext, CoroutineStart.DEFAULT,
							new TrackingLiveDataBlock(databaseLiveData, null, 0));
                }
                return;
                }
            case 11: {
                TrackerOwner owner = (TrackerOwner)this.target;
				ExecTracker tracker = owner.tracker;
				// Hands work to the tracker's executor as a DnsName with code 29.
				tracker.executor.execute(new DnsName(tracker, 29));
                return;
                }
            case 10: {
                RecordRouteActivity recordRouteActivity = (RecordRouteActivity)this.target;
				int code = RecordRouteActivity.defaultMode;
				RecordRouteFragment fragment = recordRouteActivity.homeFragment;
				// The home fragment is notified first. The current fragment is notified only if it
				// is an InitListener and differs from the home fragment, so the home fragment
				// never gets the call twice.
				if (fragment != null) {
					fragment.onInitSuccess();
				}
				BaseFragment<?> delegate = recordRouteActivity.currentFragment;
				if (delegate instanceof InitListener) {
					if (delegate != recordRouteActivity.homeFragment) {
						((InitListener) delegate).onInitSuccess();
					}
				}
                return;
                }
            case 9: {
                Dialog dialog = (Dialog)this.target;
				int i1 = LoadingDialogConfig.defaultTheme;
				ProgressDialogUtil.applyTo(dialog);
                return;
                }
            case 8: {
                ProcessLifecycleTracker lifecycleTracker = (ProcessLifecycleTracker)this.target;
				LifecycleRegistry registry = lifecycleTracker.registry;
				int i1 = lifecycleTracker.resumedCount;
				// ON_PAUSE is sent only when no activity is resumed. ON_STOP also needs
				// startedCount 0 and a pause already sent. For example, resumedCount 0 and
				// startedCount 1 sends only ON_PAUSE, while resumedCount 0 and startedCount 0
				// sends ON_PAUSE and then ON_STOP.
				if (i1 == 0) {
					lifecycleTracker.pauseSent = true;
					registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
				}
				int i2 = lifecycleTracker.startedCount;
				if ((i2 == 0) && (lifecycleTracker.pauseSent)) {
					registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
					lifecycleTracker.stopSent = true;
				}
                return;
                }
            case 7: {
                DeferredAction deferredAction = (DeferredAction)this.target;
				deferredAction.perform();
                return;
                }
            case 6: {
                ItemClickRequest request = (ItemClickRequest)this.target;
                OnItemClickListener diAdapter$OnItemClickListener = (OnItemClickListener) request.listener;
                // Without a listener the click is dropped. Otherwise it is delivered with the
                // boolean argument true.
                if (diAdapter$OnItemClickListener == null) {
                    return;
                }
				diAdapter$OnItemClickListener.onItemClick((ListItem) request.item,
						(View) request.view, true);
                return;
                }
            case 5: {
				NativeComponentStrategy.b((NativeComponentStrategy)this.target);
                return;
                }
            case 4: {
				MoreOfferContainerView.b((MoreOfferContainerView)this.target);
                return;
                }
            case 3: {
				MidiCpt.i((MidiCpt)this.target);
                return;
                }
            case 2: {
                MaterialButtonInternals materialButton = (MaterialButtonInternals)this.target;
                int[] arrn = MaterialButtonInternals.J;
                materialButton.n();
                return;
                }
            case 1: {
                LiveLocationShareService liveLocationShareService = (LiveLocationShareService)this.target;
                boolean bl = LiveLocationShareService.isRunning;
                // Stops the service from within its own process.
                liveLocationShareService.stopSelf();
                return;
                }
            case 0: {
                PendingResult pendingResult = (PendingResult)this.target;
                if (pendingResult == null) {
                    return;
                }
				// Completes the pending result with a null value.
				pendingResult.deliver(null);
                return;
                }
            default: {
                com.mbridge.msdk.config.component.info.provider.subprovider.b.a((com.mbridge.msdk.config.component.info.provider.subprovider.b)this.target);
                return;
                }
        } 

	}
}
