/*
 * Forwards callbacks from many unrelated interfaces (HTTP/2 frame logging, file channels, battery
 * prompts, ad events, menus, swipe dismissal and WebView messages) to one delegate object. The int
 * kind picks the delegate built by the single-int constructor and the branch taken by methods that
 * switch on it. Each method casts delegate to the one type it needs, so the delegate supplied at
 * construction decides which methods can be called; the others fail. All frame-logging methods
 * check isFineLoggable first and share readBodyPreview for byte previews. The other constructors
 * take a delegate, build a thread pool, or leave the delegate null.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessagePortImpl;
import androidx.webkit.internal.WebViewFeatureInternal;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.base.Preconditions;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.ralvedor.activities.RecordRouteActivity;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Settings;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ByteString;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;

public final class DispatchAdapter implements ChannelOpener, PAGInterstitialAdInteractionListener, PAGRewardedAdInteractionListener, BatteryPromptListener, RegexFinder, MenuBuilder.Callback, ViewPredicate, WebMessageListenerBoundaryInterface, ItemsListener {
   /**
    * Picks the delegate built by the int constructor and the branch taken by onMenuModeChange,
    * onMenuItemSelected and the ad callbacks; the other methods ignore it.
    */
   public final int kind;
   public static DispatchAdapter instance;
   /**
    * Target of every forwarded call; each method casts it to the single type it needs, so its
    * runtime type decides which methods work.
    */
   public Object delegate;

   public DispatchAdapter(int kind) {
      this.kind = kind;
      // Kinds 13, 17 and 19 get their own delegates; every other value, including 0, gets the
      // FINE-level frame logger that the log methods expect.
      switch (kind) {
         case 13:
            this.delegate = new LinkedHashSet<>();
            return;
         case 17:
            this.delegate = new Object();
            // Builds a main-looper Handler whose callback receives this adapter.
            new Handler(Looper.getMainLooper(), new MainHandlerCallback(this));
            return;
         case 19:
            this.delegate = new CompositeCodecFactory(23);
            return;
         default:
            Level level = Level.FINE;
            Logger logger = Logger.getLogger(FrameLogger.class.getName());
            Preconditions.checkNotNull(level, "level");
            Preconditions.checkNotNull(logger, "logger");
            this.delegate = logger;
      }
   }

   private final void onPrivateEvent(MenuBuilder menu) {
   }

   /**
    * Tells the WebView side which listener features this object implements;
    * WEB_MESSAGE_ARRAY_BUFFER matches the payload-type branch in onPostMessage.
    */
   @Override
   public String[] getSupportedFeatures() {
      return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
   }

   // Logs at most the first 64 bytes, marking truncated content with "...".
   public static String readBodyPreview(Buffer buffer) {
      // snapshot copies the bytes without consuming them, so the caller's buffer stays readable.
      // Example: 100 bytes give 128 hex characters for the first 64 plus "..."; 10 bytes give 20
      // hex characters and no suffix.
      return buffer.size() <= 64L ? buffer.snapshot().hex() : buffer.snapshot((int)Math.min(buffer.size(), 64L)).hex() + "...";
   }

   public void logGoAway(int direction, int lastStreamId, ErrorCode errorCode, ByteString debugData) {
      // The message is assembled only when FINE is enabled, so disabled logging costs just the
      // level check.
      if (this.isFineLoggable()) {
         Logger logger = (Logger)this.delegate;
         Level level = Level.FINE;
         StringBuilder builder = (new StringBuilder(FrameNames.describe(direction))).append(" GO_AWAY: lastStreamId=").append(lastStreamId).append(" errorCode=").append(errorCode).append(" length=").append(debugData.size()).append(" bytes=");
         // The ByteString is copied into a new buffer because readBodyPreview only reads from a
         // Buffer.
         Buffer buffer = new Buffer();
         buffer.write(debugData);
         logger.log(level, builder.append(readBodyPreview(buffer)).toString());
      }

   }

   /**
    * length is logged as the caller passes it, while the byte preview comes from data's own size,
    * so the two values are independent.
    */
   public void logData(int direction, int streamId, Buffer data, int length, boolean endStream) {
      if (this.isFineLoggable()) {
         ((Logger)this.delegate).log(Level.FINE, (new StringBuilder(FrameNames.describe(direction))).append(" DATA: streamId=").append(streamId).append(" endStream=").append(endStream).append(" length=").append(length).append(" bytes=").append(readBodyPreview(data)).toString());
      }

   }

   /**
    * Uses the holder's value as the delegate with kind 8; the cast fails at construction if the
    * value is not a zzca.
    */
   public DispatchAdapter(TypedHolder holder) {
      this.kind = 8;
      this.delegate = (zzca) holder.value;
   }

   @Override
   public FileChannel openChannel() throws IOException {
      // Requires a ParcelFileDescriptor delegate.
      ParcelFileDescriptor descriptor = (ParcelFileDescriptor)this.delegate;
      // getStatSize returns -1 for descriptors that are not regular files, such as pipes or
      // sockets; a real file's descriptor is handed to an AutoCloseInputStream, which closes it
      // when that stream is closed.
      if (descriptor.getStatSize() != -1L) {
         return (new ParcelFileDescriptor.AutoCloseInputStream(descriptor)).getChannel();
      } else {
         // The descriptor is closed before failing so a non-file is not left open; the null return
         // is reached only if fail returns normally.
         descriptor.close();
         StringBuilder message = new StringBuilder();
         ArgumentChecks.fail(message.append("Not a file: ").append(descriptor).toString());
         return null;
      }
   }

   @Override
   public void onItemsChanged(ArrayList items, boolean remove) {
      // Calling size throws NullPointerException for a null list, even when remove is false.
      items.size();
      // Only removals are applied; a call with remove false changes nothing.
      if (remove) {
         // Locks on the holder's list so this removeAll does not interleave with other code that
         // synchronizes on the same list.
         synchronized (((ItemsHolder) this.delegate).items) {
            ((ItemsHolder) this.delegate).items.removeAll(items);
         }
      }

   }

   public void logWindowUpdate(int direction, int streamId, long windowSizeIncrement) {
      if (this.isFineLoggable()) {
         ((Logger)this.delegate).log(Level.FINE, (new StringBuilder(FrameNames.describe(direction))).append(" WINDOW_UPDATE: streamId=").append(streamId).append(" windowSizeIncrement=").append(windowSizeIncrement).toString());
      }

   }

   /**
    * Every log method checks this first; it requires the Logger delegate.
    */
   public boolean isFineLoggable() {
      return ((Logger)this.delegate).isLoggable(Level.FINE);
   }

   @Override
   public void requestBatteryOptimizationExemption() {
      RecordRouteFragment fragment = (RecordRouteFragment)this.delegate;
      // Any exception, for example when no activity handles the settings intent, lands in the
      // catch and still starts recording, so a failed request does not block it.
      try {
         Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
         // Builds "package:" plus this app's package name, the data form the battery-exemption
         // settings screen expects.
         Uri uri = Uri.parse("package:" + fragment.requireActivity().getPackageName());
         uri.getClass();
         intent.setData(uri);
         fragment.startActivity(intent);
         // The built fragment has no launcher for this intent's result, so recording starts once
         // the request is sent.
         fragment.startRecordingFlow();
      } catch (Exception e) {
         fragment.startRecordingFlow();
      }
   }

   @Override
   public Iterator findAll(TextSplitter regex, CharSequence input) {
    // Each call returns a new MatchIterator holding this adapter, the pattern and the input.
    return new MatchIterator(this, regex, input);
   }

   /**
    * Dismissing the battery prompt starts recording the same way as the request and failure paths.
    */
   @Override
   public void onCancel() {
    ((RecordRouteFragment)this.delegate).startRecordingFlow();
   }

   /**
    * ack is always written as false, and payload is logged as a decimal number.
    */
   public void logPing(int direction, long payload) {
      if (this.isFineLoggable()) {
         ((Logger)this.delegate).log(Level.FINE, (new StringBuilder(FrameNames.describe(direction))).append(" PING: ack=false bytes=").append(payload).toString());
      }

   }

   @Override
   public boolean matchesView(View view) {
      // Requires a SwipeDismissBehavior delegate; views it cannot dismiss are left untouched and
      // yield false.
      SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.delegate;
      boolean canDismiss = behavior.canSwipeDismissView(view);
      if (canDismiss) {
         boolean rtl = view.getLayoutDirection() == 1;
         // swipeDirection is read by its field name through LibraryFields.
         int direction = (Integer) LibraryFields.get(behavior, "swipeDirection");
         // A negative offset slides the view off to the left.
         int offset = direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth();
         view.offsetLeftAndRight(offset);
         // Alpha 0 hides the view as well as moving it.
         view.setAlpha(0.0F);
      }

      return canDismiss;
   }

   @Override
   public void onMenuModeChange(MenuBuilder menu) {
    // Kind 2 ignores menu mode changes; every other kind treats the delegate as a Toolbar.
    switch (this.kind) {
      case 2:
        break;
      default:
        Toolbar toolbar = (Toolbar)this.delegate;
        // Providers get onPrepareMenu only while the overflow menu is closed; the toolbar's menu
        // view, host helper and callback are all reached by field name.
        if (!((ActionMenuView) LibraryFields.get(toolbar, "mMenuView")).isOverflowMenuShowing()) {
            // The CopyOnWriteArrayList iterator works on a snapshot, so providers added or removed
            // during onPrepareMenu do not change this pass.
            Iterator iterator = ((CopyOnWriteArrayList) LibraryFields.get(LibraryFields.get(toolbar, "mMenuHostHelper"), "mMenuProviders")).iterator();
            while (iterator.hasNext()) {
              ((MenuProvider)iterator.next()).onPrepareMenu(menu);
            }
         }

            // The toolbar's own callback is called whether or not providers ran, and only when one
            // is set.
            MenuBuilder.Callback callback = (MenuBuilder.Callback) LibraryFields.get(toolbar, "mMenuBuilderCallback");
            if (callback != null) {
               callback.onMenuModeChange(menu);
            }
        }
    }

   public void logRstStream(int direction, int streamId, ErrorCode errorCode) {
      if (this.isFineLoggable()) {
         ((Logger)this.delegate).log(Level.FINE, (new StringBuilder(FrameNames.describe(direction))).append(" RST_STREAM: streamId=").append(streamId).append(" errorCode=").append(errorCode).toString());
      }

   }

   @Override
   public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    boolean handled = false;
    // Only kind 2 handles selections; every other kind returns false.
    switch (this.kind) {
      case 2:
        // The listener is read from the delegate by field name and must be a RecordRouteActivity.
        NavigationView.OnNavigationItemSelectedListener listener = (NavigationView.OnNavigationItemSelectedListener) LibraryFields.get(this.delegate, "listener");
        if (listener != null) {
            RecordRouteActivity activity = (RecordRouteActivity)(Object)listener;
            item.getClass();
            // The selected id is stored on the activity, and true is returned only after the
            // drawers are closed.
            activity.selectedItemId = item.getItemId();
            ActivityRecordRouteBinding binding = activity.binding;
            // If binding was never set, this throws UninitializedPropertyAccessException, so the
            // throw null after it is never reached.
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.drawerLayout.closeDrawers();
            handled = true;
        }
        return handled;
      default:
        return false;
    }
}

   @Override
   public void onPostMessage(WebView view, InvocationHandler messageHandler, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyHandler) {
      // The raw handler is wrapped as a message proxy; each port handler becomes a
      // WebMessagePortImpl at the same index, so a message with no ports gives an empty array.
      WebMessageBoundaryInterface message = (WebMessageBoundaryInterface)RouteFileUtils.newProxy(WebMessageBoundaryInterface.class, messageHandler);
      InvocationHandler[] portHandlers = message.getPorts();
      WebMessagePortCompat[] ports = new WebMessagePortCompat[portHandlers.length];

      for (int index = 0; index < portHandlers.length; ++index) {
         ports[index] = new WebMessagePortImpl(portHandlers[index]);
      }

      WebMessageCompat envelope;
      // With array-buffer support the payload type decides the form: 0 gives a string message, 1
      // an ArrayBuffer message, and any other type leaves envelope null so the listener is not
      // called. Without support the data is read as a string.
      if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
         WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface)RouteFileUtils.newProxy(WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
         switch(payload.getType()) {
         case 0:
            envelope = new WebMessageCompat(payload.getAsString(), ports);
            break;
         case 1:
            envelope = new WebMessageCompat(payload.getAsArrayBuffer(), ports);
            break;
         default:
            envelope = null;
         }
      } else {
         envelope = new WebMessageCompat(message.getData(), ports);
      }

      if (envelope != null) {
         // forInvocationHandler reuses one peer per reply proxy, so repeated messages share the same
         // reply object.
         JavaScriptReplyProxy peer = JavaScriptReplyProxyImpl.forInvocationHandler(replyHandler);
         ((WebViewCompat.WebMessageListener)this.delegate).onPostMessage(view, envelope, sourceOrigin, isMainFrame, peer);
      }

   }

   @Override
   public void onAdClicked() {
    // Kind 5 means an InterstitialAdapter delegate; any other kind assumes a RewardedAdapter. A
    // null adCallback skips reporting.
    switch (this.kind) {
      case 5:
        MediationAdCallback callback = ((InterstitialAdapter)this.delegate).adCallback;
        if (callback != null) {
            callback.reportAdClicked();
        }
        break;
      default:
        callback = ((RewardedAdapter)this.delegate).adCallback;
        if (callback != null) {
            callback.reportAdClicked();
        }
        break;
      }
    }

   @Override
   public void onAdShowed() {
    MediationAdCallback callback;
    switch (this.kind) {
      case 5:
        InterstitialAdapter interstitialAdapter = (InterstitialAdapter)this.delegate;
        callback = interstitialAdapter.adCallback;
        // The open event is sent before the impression, the same order for both ad types.
        if (callback != null) {
            callback.onAdOpened();
            interstitialAdapter.adCallback.reportAdImpression();
        }
        break;
      default:
        RewardedAdapter rewardedAdapter = (RewardedAdapter)this.delegate;
        callback = rewardedAdapter.adCallback;
        if (callback != null) {
          callback.onAdOpened();
          rewardedAdapter.adCallback.reportAdImpression();
        }
        break;
      }
    }

   @Override
   public void onAdDismissed() {
    MediationAdCallback callback;
    switch (this.kind) {
      case 5:
        InterstitialAdapter interstitialAdapter = (InterstitialAdapter)this.delegate;
        callback = interstitialAdapter.adCallback;
        if (callback != null) {
            callback.onAdClosed();
        }
        break;
      default:
        RewardedAdapter rewardedAdapter = (RewardedAdapter)this.delegate;
        callback = rewardedAdapter.adCallback;
        if (callback != null) {
            callback.onAdClosed();
        }
        break;
      }
    }

   @Override
   public void onUserEarnedRewardFail(int errorCode, String errorMessage) {
      // Only logs at debug level under the Pangle tag; no ad callback is told. Example: code 3
      // with "timeout" logs an AdError built from 3 and "Failed to reward user: timeout".
      errorMessage = "Failed to reward user: " + errorMessage;
      AdError error = IntHashUtil.createAdError(errorCode, errorMessage);
      String tag = PangleMediationAdapter.TAG;
      Log.d(tag, error.toString());
   }

   public void logSettings(int direction, Settings settings) {
      if (this.isFineLoggable()) {
         // EnumMap keeps SettingId declaration order, so set ids appear in a fixed order; with
         // none set the log shows {}.
         EnumMap values = new EnumMap(SettingId.class);
         SettingId[] settingIds = SettingId.values();

         for(int index = 0; index < settingIds.length; ++index) {
            SettingId settingId = settingIds[index];
            // isSet(n) marks value n as present. Example: values 0 and 2 set logs ids 0 and 2.
            if (settings.isSet(settingId.id)) {
               values.put(settingId, settings.get(settingId.id));
            }
         }

         ((Logger)this.delegate).log(Level.FINE, (new StringBuilder(FrameNames.describe(direction))).append(" SETTINGS: ack=false settings=").append(values.toString()).toString());
      }
   }

    public void saveFlag(String key, boolean value) {
      // Requires a FirebaseApp delegate.
      FirebaseApp holder = (FirebaseApp)this.delegate;
      String preferencesName = "com.google.firebase.inappmessaging";
      // Mode 0 is MODE_PRIVATE; apply updates the in-memory values at once and writes to disk
      // asynchronously without reporting failure.
      SharedPreferences.Editor editor = ((Application)holder.getApplicationContext()).getSharedPreferences(preferencesName, 0).edit();
      editor.putBoolean(key, value);
      editor.apply();
   }

   @Override
   public void onUserEarnedReward(PAGRewardItem item) {
      // Casts to RewardedAdapter regardless of kind; a null callback drops the reward event.
      MediationRewardedAdCallback callback = ((RewardedAdapter)this.delegate).adCallback;
      if (callback != null) {
         callback.onUserEarnedReward();
      }

   }

   public DispatchAdapter(final RejectedExecutionHandler rejectionPolicy) {
    this.kind = 21;
    final SynchronousQueue<Runnable> synQueue = new SynchronousQueue<>();
    final TimeUnit seconds = TimeUnit.SECONDS;
    // No core threads, no thread limit and a 60-second idle timeout: the SynchronousQueue holds no
    // tasks, so each submit hands off to an idle thread or starts a new one; rejectionPolicy
    // handles tasks the pool rejects, such as after shutdown.
    this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, seconds, synQueue, rejectionPolicy);
}

   public DispatchAdapter(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Sets only kind; delegate stays null, so it must be assigned before any method that casts it.
    */
   public DispatchAdapter(int kind, boolean unused) {
      this.kind = kind;
   }
}
