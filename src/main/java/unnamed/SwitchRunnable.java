/*
 * Dispatches a single deferred action chosen by an integer kind, casting target and argument to
 * the types that action needs. Most kinds forward straight to a static method or a listener. A few
 * carry their own logic: tracing a callback, filtering and sharing a location fix, and refreshing
 * player source info. Others notify listeners under a lock, force a high-priority upload that
 * releases a latch, cache ads to preferences and refresh an activity menu, or run a task with
 * guaranteed release. All three fields are final and set once in the constructor.
 */
package unnamed;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Trace;
import android.view.View;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.J3;
import com.inmobi.media.Qm;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.activities.RecordRouteActivity;
import com.ralvedor.service.LiveLocationShareService;
import com.mbridge.msdk.config.component.load.LoadCpt;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.out.strategy.component.NativeComponentStrategy;
import com.tiktok.appevents.TTAppEventLogger;

import io.appmetrica.analytics.impl.Jg;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.impl.U9;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several deferred actions, chosen by kind, on a target with an argument.
public final class SwitchRunnable implements Runnable {

    /**
     * Picks the branch in run: values 0 to 28 are listed, and anything else reaches the default
     * branch.
     */
    public final int kind;


    public final Object argument;

    /**
     * Target and argument are typed only by kind, so a mismatched pair throws ClassCastException
     * when run executes.
     */
    public final Object target;

    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InMobiBanner.a((InMobiBanner) target, (Function0) argument);
                return;
            case 1:
                J3.a((com.inmobi.media.s3) target, (J3) argument);
                return;
            case 2:
                RequestTask callback = (RequestTask)argument;
                String msg = ((String)target);
                // The section name embeds the target, so "x" gives
                // "JavaUploadDataSinkBase#executeOnExecutor x running callback".
                Trace.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + msg + " running callback");
                try {
                    callback.run();
                } catch (Throwable e) {
                    // The section is closed even when the callback throws. A failure while closing
                    // is attached as suppressed, so the callback's own throwable is the one that
                    // propagates.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
                return;
            case 3:
                RequestHolder request = (RequestHolder) target;
                UrlResponse url = (UrlResponse) argument;
                Session session = request.session;
                String location = request.currentUrl;
                // The location is read from the request when run executes, not when this runnable
                // was created.
                session.dispatch(new RedirectTask(session, url, location, 5), "onRedirectReceived");
                return;
            case 4:
                RequestHolder holder = (RequestHolder)target;
                UploadTask task = (UploadTask)argument;
                // The upload task is wrapped as a RequestTask of kind 2 and handed to the
                // request's executor under the label "read".
                holder.runOnExecutor(new RequestTask(holder, task, 2), "read");
                return;
            case 5:
                // Passing false to jobFinished tells the job scheduler not to reschedule this job.
                JobParameters params = (JobParameters)argument;
                ((JobInfoSchedulerService)target).jobFinished(params, false);
                return;
            case 6:
                LiveLocationShareService serv = (LiveLocationShareService)target;
                Location loc = (Location) argument;
                // Only fixes that the request's filter accepts update the stored last position and
                // get sent. Rejected fixes leave the previous values in place.
                if(serv.locationRequest.accept(loc)) {
                    serv.lastLatitude = loc.getLatitude();
                    serv.lastLongitude = loc.getLongitude();
                    serv.lastAccuracy = loc.getAccuracy();
                    serv.sendLocation(loc.getLatitude(), loc.getLongitude(), loc.getAccuracy());
                }
                return;
            case 7:
                LoadCpt.f((LoadCpt)target, (String)argument);
                return;
            case 8:
                NativeComponentStrategy.a((NativeComponentStrategy) target, (Exception) argument);
                return;
            case 9:
                // getResult is read when run executes, so the callback sees the holder's state at
                // that moment.
                ResultHolder res = (ResultHolder) target;
                ((TaskResultCallback) argument).onResult(res.getResult());
                return;
            case 10:
                O0.a((O0)target, (PluginErrorDetails)argument);
                return;
            case 11:
                ((Emitter)target).emit((Event)argument, Unit.INSTANCE);
                return;
            case 12:
                Notifier notifier = (Notifier) target;
                Entry entry = (Entry)argument;
                synchronized (notifier.lock) {
                    // Iterating under notifier.lock keeps other code that takes the same lock from
                    // changing the list mid-loop. Each listener gets the entry with false.
                    Iterator iterator = ((ArrayList)notifier.listeners).iterator();

                    while (iterator.hasNext()) {
                        Listener handler = (Listener)iterator.next();
                        handler.onEntryAdded(entry, false);
                    }
                    return;
                }
            case 13:
                Player player = (Player)target;
                SeekableSource mediaSource = (SeekableSource)argument;
                // When metadata is present, the source is replaced by an UnknownDuration carrying
                // the sentinel -9223372036854775807, but the duration below still comes from
                // mediaSource.
                player.seekSource = player.metadata == null ? mediaSource : new UnknownDuration(-9223372036854775807L);
                player.durationUs = mediaSource.getDurationUs();
                // Live only when the length is not known and the source reports the sentinel
                // duration, which gives data type 7. A source with a finite duration gives isLive
                // false and type 1.
                player.isLive = !player.lengthKnown && mediaSource.getDurationUs() == -9223372036854775807L;
                player.dataType = player.isLive ? 7 : 1;
                // Once the player is prepared, refreshes go to the listener; before that, this
                // call finishes preparing instead.
                if (player.prepared) {
                    player.listener.onSourceInfoRefreshed(player.durationUs, mediaSource.isSeekable(), player.isLive);
                } else {
                    player.finishPrepare();
                }
                return;
            case 14:
                Qm.a((Qm) target, (AdMetaInfo) argument);
                return;
            case 15:
                Qm.a((Qm) target, (String) argument);
                return;
            case 16:
                Qm.a((Qm) target, (com.inmobi.media.o2) argument);
                return;
            case 17:
                Qm.a((Qm) target, (HashMap) argument);
                return;
            case 18:
                Qm.a((Qm) target, (InMobiAdRequestStatus) argument);
                return;
            case 19:
                Qm.a((Qm) target, (com.inmobi.media.tm) argument);
                return;
            case 20:
                Worker worker = (Worker) target;
                CountDownLatch latch = (CountDownLatch) argument;
                try {
                    // Derives a transport context with HIGHEST priority from the worker's factory
                    // and calls the uploader for it with 1.
                    TransportContext filter = ((TransportContext) worker.context.factory).withPriority(Priority.HIGHEST);
                    EventRuntime.getInstance().uploader.upload(filter, 1);
                } catch (Exception e) {
                    // failures are ignored; the latch is released either way
                }
                latch.countDown();

                return;
            case 21:
                ((FontHolder)target).onFontLoaded((Typeface)argument);
                return;
            case 22:
                RouteListFragment frag = (RouteListFragment)target;
                RecyclerView.ItemAnimator anim = (RecyclerView.ItemAnimator)argument;
                // getBinding's result is cast and dereferenced, so nothing is done while binding
                // is null.
                if (frag.binding != null) {
                    ((FragmentRouteListBinding)frag.getBinding()).routesList.setItemAnimator(anim);
                }
                return;
            case 23:
                String lang = (String)target;
                RouteRecordApp theApp = (RouteRecordApp) argument;
                List<AdItem> textAds = AdRepository.ads;
                // An empty ad list leaves both cached preferences untouched.
                if (!textAds.isEmpty()) {
                    JSONArray adsJsonArray = new JSONArray();
                    try {
                        Iterator adIterator = ((List)textAds).iterator();

                        while(adIterator.hasNext()) {
                            AdItem adItem = (AdItem)adIterator.next();
                            JSONObject jsonObject = new JSONObject();

                            // Each ad becomes one object: id under text_ad_id, title under text,
                            // redirectUrl under redirect_url, and subtitle under icon_url.
                            jsonObject.put("text_ad_id", adItem.id);
                            jsonObject.put("text", adItem.title);
                            jsonObject.put("redirect_url", adItem.redirectUrl);
                            jsonObject.put("icon_url", adItem.subtitle);
                            adsJsonArray.put(jsonObject);
                        }
                    } catch (JSONException e) {
                        // A JSONException escapes unchecked and skips both preference writes.
                        throw sneakyThrow(e);
                    }
                    // MapPrefs.put takes the value first and the key second.
                    MapPrefs.put(adsJsonArray.toString(), "pref_text_ads_cache");
                    MapPrefs.put(lang, "pref_text_ads_language");
                }
                // The activity is reached through a weak reference, so nothing is refreshed once
                // the listener has been cleared.
                if (theApp.weakContext != null) {
                    ActivityLocationListener ref = (ActivityLocationListener)((Reference)theApp.weakContext).get();
                    if (ref != null) {
                        RecordRouteActivity activity = ref.activity;
                        List<AdItem> adData = AdRepository.ads;
                        if (!adData.isEmpty()) {
                            String langCode = LanguageRegistry.currentLanguage();
                            // Menu items are inserted only when the ads or language differ from
                            // what the activity last recorded. The record is updated afterwards,
                            // so a repeat run with the same data does nothing.
                            if (!adData.equals(activity.adItems) || !langCode.equals(activity.adLanguage)) {
                                activity.insertAdMenuItems(adData);
                                activity.adItems = adData;
                                activity.adLanguage = langCode;
                            }
                            return;
                        }
                    }
                }

                return;
            case 24:
                androidx.fragment.app.f manager = (androidx.fragment.app.f)target;
                androidx.fragment.app.y frag2 = (androidx.fragment.app.y)argument;
                // The fragment is removed from both the b and c collections of the manager.
                manager.b.remove(frag2);
                manager.c.remove(frag2);
                return;
            case 25:
                StyleCpt.f((StyleCpt)target, (View)argument);
                return;
            case 26:
                TTAppEventLogger.i((TTAppEventLogger)target, (TTAppEventLogger.FlushReason)argument);
                return;

            case 27:
                // The task is resubmitted through the holder's handler with priority 3.
                TaskHolder holder2 = (TaskHolder)target;
                Task taskToCall = (Task)argument;
                ((ServiceCallbackHandler)holder2.handler).submitWithPriority(taskToCall, 3);
                return;
            case 28:
                Runnable r = (Runnable)target;
                Releasable rls = (Releasable)argument;
                try {
                    r.run();
                } finally {
                    // Release runs even if r throws, and that exception still propagates
                    // afterwards.
                    rls.release();
                }
                return;
            default:
                // Every kind not matched above, including negative values, lands here.
                U9.a((U9) target, (Jg) argument);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
