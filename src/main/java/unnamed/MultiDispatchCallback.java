/*
 * Implements many unrelated callback interfaces in one class, so a single small object can be
 * handed to many framework and library APIs. Each instance holds one target, and every callback
 * casts that target to the type its role needs, so the target passed to the constructor must match
 * the interface through which the instance is called. Methods shared by several roles (accept,
 * runChecked, onSuccess, execute) switch on dispatchType to pick a role.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.CancellationSignal;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.Format;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.inmobi.media.V1;
import com.ralvedor.activities.PermissionsActivity;
import com.ralvedor.activities.PlayRouteActivity;
import com.ralvedor.activities.RecordRouteActivity;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.Z5;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class MultiDispatchCallback implements ValueConsumer, Worker2, OnApplyWindowInsetsListener, ActivityResultCallback, GoogleMap.OnCameraMoveStartedListener, Deferred.DeferredHandler, InputConnectionCompat.OnCommitContentListener, OnSuccessListener, ContentListenerBinder, CancellationSignal.OnCancelListener, SynchronizationGuard.CriticalSection, Mapper, Continuation, com.mbridge.msdk.config.activity.backdispatcher.b, WebViewCompat.WebViewStartUpCallback, SupportSQLiteOpenHelper.Factory, ActivationBarrierCallback, OwnerProvider, com.mbridge.msdk.config.component.info.provider.listener.a, yads.tt3 {

   // Selects which behaviour the shared callback methods run.
   public final int dispatchType;
   /**
    * Never null-checked; a target of the wrong type fails only when the matching callback runs.
    */
   public final Object target;

   public MultiDispatchCallback(Object target, int dispatchType) {
      this.dispatchType = dispatchType;
      this.target = target;
   }

   /**
    * Wraps the raw bytes as a data event and schedules it on the Transport target, with a new
    * IndexedAction as the schedule callback.
    */
   public void sendBytes(byte[] bytes) {
      Object target = this.target;
      ((Transport)target).schedule(Event.ofData(bytes), new IndexedAction(2));
   }

   @Override
   public boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle extras) {
      View view = (View)this.target;
      int sdkInt = Build.VERSION.SDK_INT;
      // Flag 1 asks for read permission on the content URI before it is handed over.
      if(sdkInt >= 25 && (flags & 1) != 0) {
         try {
            contentInfo.requestPermission();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can\'t insert content from IME; requestPermission() failed", e);
            return false;
         }

         Parcelable inputContentInfo = (Parcelable)contentInfo.unwrap();
         // Copying leaves the caller's Bundle untouched when the content-info entry is added; null
         // extras start a fresh Bundle.
         if(extras == null) {
            extras = new Bundle();
         } else {
            extras = new Bundle(extras);
         }

         extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
      }

      ClipData clip = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
      // The builder gets the clip and source value 2 and picks its form for the API level, so the
      // payload matches on every API level.
      ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
      builder.setLinkUri(contentInfo.getLinkUri());
      builder.setExtras(extras);
      // performReceiveContent returns whatever the view did not consume, so true means the whole
      // payload was accepted.
      return ViewCompat.performReceiveContent(view, builder.build()) == null;
   }

   /**
    * Installs a new instance of type 10, wrapping the listener, into the delegate's listener slot.
    */
   @Override
   public void bindCommitContentListener(PendingListener listener) {
      ((ListenerSlot)((DispatchAdapter)this.target).delegate).listener = new MultiDispatchCallback(listener, 10);
   }

   @Override
   public void onWaitFinished() {
      Z5.a((Z5)this.target);
   }

   /**
    * The first true flag puts the database in the no-backup directory, which needs a real file
    * name. A null or empty name therefore goes to ArgumentChecks.require with its message instead
    * of opening a helper.
    */
   @Override
   public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
      Context context = (Context)this.target;
      String name = (String)config.name;
      SupportSQLiteOpenHelper.Callback callback = config.callback;
      if(name != null && name.length() != 0) {
         return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
      } else {
         ArgumentChecks.require("Must set a non-null database name to a configuration that uses the no backup directory.");
         return null;
      }
   }

   @Override
   public Owner getOwner(OwnerKey key) {
      return (Owner)this.target;
   }

   @Override
   public void handle(Provider event) {
      ((ProviderHolder)this.target).value = event.get();
   }

   /**
    * Returns 1 only when the codec's MIME type equals the format's sample MIME type or its
    * alternative and the codec supports the format; a MIME match that fails isFormatSupported
    * gives 0.
    */
   @Override
   public int matchesItem(Object item) {
      Format format = (Format)this.target;
      CodecInfo codecInfo = (CodecInfo)item;
      String mimeType = codecInfo.mimeType;
      return !mimeType.equals(format.sampleMimeType) && !mimeType.equals(CodecUtil.getAlternativeMimeType(format))?0:(codecInfo.isFormatSupported(format, false)?1:0);
   }

   @Override
   public void onCancel() {
      ((androidx.fragment.app.y)this.target).a();
   }

   @Override
   public void runChecked() throws IOException {
      switch(this.dispatchType) {
      case 2:
         ((Closeable)this.target).close();
         return;
      default:
         ResponseStartTask task = (ResponseStartTask)this.target;
         UrlRequestImpl request = task.request;
         // Only the call that moves the state from 1 to 4 reports the response start, so a repeat
         // call, or a request in any other state, reports nothing.
         if(request.state.compareAndSet(1, 4)) {
            task.callback.onResponseStarted(request, request.responseInfo);
         }
      }
   }

   @Override
   public void accept(Object value) {
      switch(this.dispatchType) {
      // Type 0 updates device flags from fetched campaigns; a device already marked as a test
      // device is left as it is.
      case 0:
         InAppMessagingPrefs prefs = (InAppMessagingPrefs)this.target;
         CampaignSettings campaignSettings = (CampaignSettings)value;
         DispatchAdapter settings = prefs.storage;
         if(prefs.testDevice) {
            return;
         }

         // Thanks to short-circuiting, launchCount grows only while freshInstall is set. A count
         // of 4 becomes 5 on this call, which clears and persists the flag, and later calls stop
         // counting.
         if(prefs.freshInstall && ++prefs.launchCount >= 5) {
            prefs.freshInstall = false;
            settings.saveFlag("fresh_install", false);
         }

         Iterator campaigns = campaignSettings.getCampaigns().iterator();

         // Stops at the first test campaign. Without one, the method returns with the flags
         // unchanged.
         do {
            if(!campaigns.hasNext()) {
               return;
            }
         } while(!((CampaignEntry)campaigns.next()).isTestCampaign());

         prefs.testDevice = true;
         settings.saveFlag("test_device", true);
         Log.i("FIAM.Headless", "Setting this device as a test device");
         return;
      default:
         ((ItemSink)this.target).deliver((DataItem)value);
      }
   }

   /**
    * The result is ignored: any result opens RecordRouteActivity and closes the permissions
    * screen.
    */
   @Override
   public void onActivityResult(Object result) {
      PermissionsActivity activity = (PermissionsActivity)this.target;
      activity.startActivity(new Intent(activity, RecordRouteActivity.class));
      activity.finish();
   }

   @Override
   public void invoke(Object value) {
      yads.bq2.a((yads.yn0)this.target, (yads.iw4)value);
   }

   @Override
   public void a(Map map) {
      com.mbridge.msdk.config.component.info.provider.a.a((com.mbridge.msdk.config.component.info.provider.a)this.target, map);
   }

   @Override
   public void a() {
      VCCpt.f((VCCpt)this.target);
   }

   @Override
   public void onCameraMoveStarted(int reason) {
      PlayRouteActivity activity = (PlayRouteActivity)this.target;
      // Reason 1 is GoogleMap's REASON_GESTURE, so only user gestures stop the camera from
      // following and update the navigate button.
      if(reason == 1) {
         activity.cameraFollowEnabled = false;
         activity.updateNavigateButton(false);
      }
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      InsetsDispatcher dispatcher = (InsetsDispatcher)this.target;
      ArrayList listeners = dispatcher.listeners;
      // Each value is the per-edge maximum over the two type masks, taken once with visibility and
      // once ignoring it.
      Insets current = Insets.max(insets.getInsets(519), insets.getInsets(64));
      Insets currentIgnoringVisibility = Insets.max(insets.getInsetsIgnoringVisibility(519), insets.getInsetsIgnoringVisibility(64));
      // Entries are updated only when either combined value differs from the one stored on the
      // dispatcher, so repeated identical insets trigger nothing.
      if(!current.equals(dispatcher.insets) || !currentIgnoringVisibility.equals(dispatcher.insetsIgnoringVisibility)) {
         dispatcher.insets = current;
         dispatcher.insetsIgnoringVisibility = currentIgnoringVisibility;
         // Walks entries from the last index down to 0, giving each one both values before calling
         // update.
         int index = listeners.size() - 1;

         while(index >= 0) {
            InsetsCallbackEntry entry = (InsetsCallbackEntry)listeners.get(index);
            entry.insets = current;
            entry.insetsIgnoringVisibility = currentIgnoringVisibility;
            entry.update();
            --index;
         }
      }

      // Returned unchanged, so no insets are consumed before child views see them.
      return insets;
   }

   @Override
   public void onSuccess(WebViewStartUpResult result) {
      WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback)this.target;
      (new Handler(Looper.getMainLooper())).post(new IndexedRunnable(3, callback, result));
   }

   /**
    * Ignores the task's outcome and only releases one count of the latch.
    */
   @Override
   public Object then(Task task) {
      ((CountDownLatch)this.target).countDown();
      return null;
   }

   @Override
   public void onSuccess(Object result) {
      switch(this.dispatchType) {
      // Type 13 passes the result to the record-route callback, type 14 casts it to a Location for
      // the route activity callback, and any other type passes it, with the target, to V1.a.
      case 13:
         RecordRouteCallback recordCallback = (RecordRouteCallback)this.target;
         recordCallback.invoke(result);
         return;
      case 14:
         RouteActivityCallback showCallback = (RouteActivityCallback)this.target;
         showCallback.onSuccess((android.location.Location)result);
         return;
      default:
         V1.a((LocationRouteDao)this.target, result);
      }
   }

   @Override
   public Object execute() {
      switch(this.dispatchType) {
      // Type 19 clears all dropped-event rows and stamps the last metrics upload time from the
      // store clock in one transaction. If either statement throws, setTransactionSuccessful is
      // skipped and endTransaction rolls both back.
      case 19:
         EventStore store = (EventStore)((StoreOwner)this.target).store;
         SQLiteDatabase database = store.getDb();
         database.beginTransaction();

         try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }

         return null;
      // Any other type reads transport contexts from the event store inside a transaction, then
      // schedules each one on the work scheduler as attempt 1, without forcing.
      default:
         ScheduleRestorer restorer = (ScheduleRestorer)this.target;
         Iterator filters = ((Iterable)((EventStore)restorer.eventStore).inTransaction(new StoreFunction(20))).iterator();

         while(filters.hasNext()) {
            TransportContext filter = (TransportContext)filters.next();
            ((WorkScheduler)restorer.scheduler).schedule(filter, 1, false);
         }

         return null;
      }
   }
}
