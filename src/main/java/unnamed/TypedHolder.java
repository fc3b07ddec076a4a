/*
 * Holds one payload object whose runtime class is fixed by the integer type tag set in the
 * constructor, and implements many unrelated callback and provider interfaces on top of that
 * payload. Methods that use the payload cast value to the class they expect, so on a holder
 * carrying a different non-null payload the cast throws ClassCastException. Several methods pair
 * with constructors: the MessageOutput constructor links the output back to this holder for
 * writeMessage, and the tag 17 constructor creates the StreamConfig that createDataSource reuses.
 * The share-link callbacks and the ad-data callback update dialog, fragment or static fields as
 * responses arrive.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.media.AudioAttributes;
import android.net.Uri;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralvedor.service.LiveLocationShareService;
import com.ralvedor.sync.network.model.GenerateLiveLinkResponse;
import com.rayo.routerecorder.R;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Shared holder whose behaviour depends on the type tag chosen at construction.
public class TypedHolder implements MenuBuilder.Callback, ProgressListener, CueSource, ContentInfoWrapper, InsetsListener,
        ListUpdateCallback, ListTransform, SuccessContinuation, StreamSourceFactory, Callback,
        ViewPredicate, SecretProvider, MediaViewListener, DispatchTask2.Callback, ValueSupplier {

    public static volatile TypedHolder instance;

    /**
     * Chosen once at construction; constructors that take a payload fix their own tag, for example
     * 14 for ContentInfo and 12 for MessageOutput, and toString uses the tag to pick out the
     * ContentInfo case.
     */
    public final int type;

    /**
     * Fallback registry used by the tag 1 constructor when the reflective lookup fails.
     */
    public static final BasicRegistry defaultValue = new BasicRegistry(1);

    /**
     * The payload; its class depends on the constructor used, and the tag 16 constructor leaves it
     * null.
     */
    public Object value;

    /**
     * Picks the payload from the tag: 1 builds a composite registry, 18 a ConcurrentHashMap, 28 a
     * CompactMap, 17 a StreamConfig, 16 nothing, and every other tag an empty HashSet. Tracing tag
     * 18: it passes the first test, fails the second, skips the nested block and lands on the
     * ConcurrentHashMap assignment.
     */
    public TypedHolder(int tag) {
        this.type = tag;
        if (this.type != 1) {
            if (this.type != 18) {
                if (this.type == 28) {
                    this.value = CompactMap.create();
                    return;
                } else if (this.type != 16) {
                    if (this.type == 17) {
                        this.value = new StreamConfig(27);
                        return;
                    }

                    this.value = new HashSet();
                    return;
                } else {
                    return;
                }
            }

            this.value = new ConcurrentHashMap(16);
        } else {
            ServiceRegistry descriptorMessageInfoFactory;
            try {
                // Looks up the factory by name and calls its static getInstance, hence the null
                // receiver; a missing class or method, a failed invocation or a failed cast all
                // land in the catch.
                Class clazz = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                Method method = clazz.getDeclaredMethod("getInstance");
                Object result = method.invoke(null);
                descriptorMessageInfoFactory = (ServiceRegistry) result;
            } catch (Exception e) {
                descriptorMessageInfoFactory = defaultValue;
            }

            // The shared basic registry comes first and the looked-up or fallback registry second,
            // and the composite receives them in that order as its factories array.
            ServiceRegistry[] arrayOfFactories = new ServiceRegistry[]{BasicRegistry.shared, descriptorMessageInfoFactory};
            CompositeRegistry compositeFactory = new CompositeRegistry();
            compositeFactory.factories = arrayOfFactories;
            Charset charset = Charsets.UTF_8;
            this.value = compositeFactory;
        }
    }

    public TypedHolder(ContentInfo typedArg) {
        this.type = 14;
        // Dereferences the argument so that a null ContentInfo fails here with
        // NullPointerException rather than in a later accessor.
        typedArg.getClass();
        this.value = typedArg;
    }

    /**
     * Stores the payload unchecked; the caller must pair the tag with the payload class that the
     * later methods cast to.
     */
    public TypedHolder(Object typedArg, int tag) {
        this.type = tag;
        this.value = typedArg;
    }

    public TypedHolder(androidx.media3.common.AudioAttributes autoCloseable) {
        this.type = 8;
        // Platform attributes are built with content type 0, flags 0 and usage 1, and the setters
        // below are added only on SDK levels that provide them.
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(0)
                .setFlags(0)
                .setUsage(1);
        // setAllowedCapturePolicy exists from API 29 and setSpatializationBehavior from API 32, so
        // each call is guarded by Util.SDK_INT.
        if (Util.SDK_INT >= 29) {
            int code1 = 1;
            CapturePolicyHelper.setAllowedCapturePolicy(builder, code1);
        }

        if (Util.SDK_INT >= 32) {
            int code1 = 0;
            SpatializationHelper.setSpatializationBehavior(builder, code1);
        }

        this.value = builder.build();
    }

    public TypedHolder(PendingCrashTask typedArg, String typedArg2) {
        this.type = 15;
        this.value = typedArg;
    }

    public TypedHolder(MessageOutput typedArg) {
        this.type = 12;
        Objects.requireNonNull(typedArg, "output");
        this.value = typedArg;
        // This back-link lets writeMessage pass output.wrapper, which is this holder, to
        // MessageSchema.writeTo.
        typedArg.wrapper = this;
    }

    public TypedHolder(boolean actionConsumer) {
        this.type = 7;
        this.value = new AtomicBoolean(actionConsumer);
    }

    public TypedHolder(Activity host, ImportExportFragment workFlowLauncher) {
        this.type = 26;
        this.value = new UriLoader(host, workFlowLauncher);
    }

    @Override
    public void onStateChanged(int param) {
    }

    @Override
    public void onProgressChanged(int param, float level) {
    }

    @Override
    public void onItemSelected(int param) {
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    /**
     * Fields are filled in dependency order: the three base providers first, then the four indexed
     * providers, each built from those three fields, so moving an indexed provider earlier would
     * hand it nulls. All providers except moduleProvider pass through CachedProvider.wrap. The
     * null check comes after the cast because casting null does not throw.
     */
    public ComponentGraph buildGraph() {
        GraphModule graphArgs = (GraphModule) this.value;
        if (this.value == null) {
            throw new IllegalStateException(GraphModule.class.getCanonicalName() + " must be set");
        }

        ComponentGraph graph = new ComponentGraph();
        graph.primaryProvider = CachedProvider.wrap(new ModuleProvider(graphArgs, 0));
        graph.secondaryProvider = CachedProvider.wrap(new ModuleProvider(graphArgs, 2));
        graph.moduleProvider = new ModuleProvider(graphArgs, 1);
        ValueProvider a3 = (ValueProvider) graph.primaryProvider;
        ValueProvider a4 = (ValueProvider) graph.secondaryProvider;
        ModuleProvider b4 = (ModuleProvider) graph.moduleProvider;
        graph.indexThreeProvider = CachedProvider.wrap(new IndexedProvider(a3, a4, b4, 3));
        ValueProvider a = (ValueProvider) graph.primaryProvider;
        ValueProvider b = (ValueProvider) graph.secondaryProvider;
        ModuleProvider c = (ModuleProvider) graph.moduleProvider;
        graph.indexTwoProvider = CachedProvider.wrap(new IndexedProvider(a, b, c, 2));
        graph.indexZeroProvider = CachedProvider.wrap(new IndexedProvider((ValueProvider) graph.primaryProvider,
                (ValueProvider) graph.secondaryProvider, (ModuleProvider) graph.moduleProvider, 0));
        graph.indexOneProvider = CachedProvider.wrap(new IndexedProvider((ValueProvider) graph.primaryProvider,
                (ValueProvider) graph.secondaryProvider, (ModuleProvider) graph.moduleProvider, 1));
        return graph;
    }

    /**
     * Models a single cue event at time 0: a time at or after 0 gets the stored list and an
     * earlier time gets an empty list, so getCues(-1) is empty and getCues(0) is the list.
     */
    @Override
    public List getCues(long actionConsumer) {
        return actionConsumer >= 0L ? (List) this.value : Collections.emptyList();
    }

    @Override
    public long getEventTime(int actionConsumer) {
        // Only index 0 exists, which matches getEventTimeCount returning 1; any other index throws
        // IllegalArgumentException.
        Assertions.checkArgument(actionConsumer == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long actionConsumer) {
        // The lone event sits at time 0: for -5 the next event is index 0, while for 0 or later
        // none remains and -1 is returned.
        return actionConsumer < 0L ? 0 : -1;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public java.lang.String toString() {
        if (this.type != 14) {
            return super.toString();
        }

        return "ContentInfoCompat{" + this.value + "}";
    }

    // Writes the message wrapped in start-group (3) and end-group (4) tags.
    public void writeMessage(int action, Object actionConsumer, MessageSchema arg) throws IOException {
        // The end tag must follow the body, and writeTo receives output.wrapper, the holder linked
        // in the MessageOutput constructor.
        MessageOutput output = (MessageOutput) this.value;
        ProtoMessage message = (ProtoMessage) actionConsumer;
        output.writeTag(action, 3);
        arg.writeTo(message, output.wrapper);
        output.writeTag(action, 4);
    }

    @Override
    public Object decrypt(String actionConsumer) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Passes the string as the first argument to getInstance, with null as the second, and
        // returns whatever that yields; the declared exceptions come from that lookup.
        return ((EngineFactory) this.value).getInstance(actionConsumer, null);
    }

    @Override
    public void onMenuModeChange(MenuBuilder actionConsumer) {
        // ActionMenuView keeps this callback in a private field, so it is read through
        // LibraryFields, and nothing happens when it is unset.
        MenuBuilder.Callback listener = (MenuBuilder.Callback) LibraryFields.get((ActionMenuView) this.value, "mMenuBuilderCallback");
        if (listener != null) {
            listener.onMenuModeChange(actionConsumer);
        }
    }

    /**
     * Returns false when the ActionMenuView has no click listener. Otherwise it tries the
     * toolbar's MenuHostHelper first, and only when that does not handle the item does it fall
     * back to the toolbar's own click listener, whose host's window callback receives the item
     * with 0 as its first argument. The listener must be a ToolbarItemClickBridge, and the toolbar
     * listener a ToolbarListenerAdapter whose host is a ToolbarWindowHost, or the casts throw.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder actionConsumer, MenuItem menuItem) {
        MenuItemClickCallback navigationContent = (MenuItemClickCallback) LibraryFields.get((ActionMenuView) this.value, "mOnMenuItemClickListener");
        if (navigationContent == null) {
            return false;
        }

        Toolbar toolbarContainer = (Toolbar) ((ToolbarItemClickBridge) navigationContent).toolbar;
        boolean navigationHost = false;
        if (((MenuHostHelper) LibraryFields.get(toolbarContainer, "mMenuHostHelper")).onMenuItemSelected(menuItem)) {
            navigationHost = true;
        } else if (LibraryFields.get(toolbarContainer, "mOnMenuItemClickListener") != null) {
            navigationHost = ((ToolbarWindowHost) ((ToolbarListenerAdapter) LibraryFields.get(toolbarContainer, "mOnMenuItemClickListener")).host)
                    .windowCallback.onMenuItemSelected(0, menuItem);
        }
        if (navigationHost) {
            return true;
        }

        return false;
    }

    @Override
    public Task then(Object actionConsumer) {
        SettingsSnapshot paths = (SettingsSnapshot) actionConsumer;
        CrashReportHandler configuration = ((PendingCrashTask) this.value).controller;
        // Null settings yield an already completed task with a null result, so the chain goes on
        // without sending anything.
        if (paths == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }

        ReportFileFilter extensionProvider = CrashReportHandler.reportFilter;
        // Both tasks start before whenAll is called, and the returned task completes only when
        // both do; reports are sent on the background worker's executor.
        Task eventTask = configuration.logAppExceptionEvent();
        Task sendTask = configuration.reportingCoordinator.sendReports(null,
                (WorkerExecutor) configuration.backgroundWorker.executor);
        return Tasks.whenAll(eventTask, sendTask);
    }

    @Override
    public Object apply(Object queue) {
        List list = (List) queue;
        // Sorts the caller's list in place with the stored comparator and returns that same list,
        // not a copy; an unmodifiable list throws UnsupportedOperationException.
        Collections.sort(list, (ListComparator) this.value);
        return list;
    }

    @Override
    public Object apply() {
        return (HeldValue) this.value;
    }

    @Override
    public MediaStreamSource createDataSource() {
        // Builds a new source on each call, all of them sharing this holder's one StreamConfig,
        // such as the one the tag 17 constructor creates.
        return new ConfiguredStreamSource((StreamConfig) this.value);
    }

    @Override
    public boolean matchesView(View actionConsumer) {
        DrawerContainer visibilityHelper = (DrawerContainer) this.value;
        // Skips views that are not drawers and drawers whose lock mode is 2; a matching drawer is
        // closed with true as the second argument and reported as matched.
        if (!DrawerContainer.isDrawerView(actionConsumer) || visibilityHelper.getLockMode(actionConsumer) == 2) {
            return false;
        }

        visibilityHelper.closeDrawer(actionConsumer, true);
        return true;
    }

    /**
     * The four list-update callbacks forward positions and counts unchanged to the adapter's
     * matching notify methods.
     */
    @Override
    public void onChanged(int offset, int itemCount, Object p2) {
        ((RecyclerView.Adapter) this.value).notifyItemRangeChanged(offset, itemCount, p2);
    }

    @Override
    public void onInserted(int offset, int itemCount) {
        ((RecyclerView.Adapter) this.value).notifyItemRangeInserted(offset, itemCount);
    }

    @Override
    public void onMoved(int fromIndex, int toIndex) {
        ((RecyclerView.Adapter) this.value).notifyItemMoved(fromIndex, toIndex);
    }

    @Override
    public void onRemoved(int offset, int itemCount) {
        ((RecyclerView.Adapter) this.value).notifyItemRangeRemoved(offset, itemCount);
    }

    @Override
    public WindowInsetsCompat onApplyInsets(View properties, WindowInsetsCompat actionConsumer) {
        // Tag 4 holds an AppBarLayout; every other tag that reaches here is treated as a
        // bottom-sheet holder.
        if (this.type != 4) {
            AnimatorHolder bottomSheetDropDownMenu = (AnimatorHolder) this.value;
            InsetsCallback listener = bottomSheetDropDownMenu.insetsCallback;
            if (listener != null) {
                // The old callback is removed before the new one is added, so each sheet keeps
                // only one insets callback; addBottomSheetCallback's contains check also blocks a duplicate.
                bottomSheetDropDownMenu.behavior.removeBottomSheetCallback(listener);
            }

            // A fresh callback is built on every insets pass from the sheet view and the new
            // insets, then stored on the holder and registered; the insets are returned
            // unconsumed.
            InsetsCallback insetsHandler = new InsetsCallback(bottomSheetDropDownMenu.sheetView, actionConsumer);
            bottomSheetDropDownMenu.insetsCallback = insetsHandler;
            insetsHandler.setWindow(bottomSheetDropDownMenu.getWindow());
            BottomSheetBehavior sheetBehavior = bottomSheetDropDownMenu.behavior;
            sheetBehavior.addBottomSheetCallback(bottomSheetDropDownMenu.insetsCallback);
            return actionConsumer;
        }

        AppBarLayout appBarLayout = (AppBarLayout) this.value;
        // Insets count only when the bar fits system windows; otherwise null is the value
        // remembered.
        WindowInsetsCompat previousInsets = null;
        if (appBarLayout.getFitsSystemWindows()) {
            previousInsets = actionConsumer;
        }

        // Unchanged insets return early, so no relayout happens; for example, a bar that does not
        // fit system windows and already stores null stops here.
        if (Objects.equals(LibraryFields.get(appBarLayout, "lastInsets"), previousInsets)) {
            return actionConsumer;
        }

        LibraryFields.set(appBarLayout, "lastInsets", previousInsets);
        // Drawing stays enabled only when a status-bar foreground exists and the top inset is
        // positive; getTopInset runs after lastInsets has been updated.
        appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && (Integer) LibraryFields.call(appBarLayout, "getTopInset") > 0));
        appBarLayout.requestLayout();
        return actionConsumer;
    }

    @Override
    public void onComplete(MediaView context) {
        // Only completion is forwarded to the mediation callback, and only if one is set; the
        // other media callbacks are empty.
        MediationNativeAdCallback listener = ((NativeAdMapper) this.value).adCallback;
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onEnterFullscreen(MediaView context) {
    }

    @Override
    public void onExitFullscreen(MediaView context) {
    }

    @Override
    public void onFailed(String actionConsumer) {
    }

    @Override
    public void onFailure(Call image, Throwable layout) {
        image.getClass();
        layout.getClass();
        ShareLiveLocationDialog dialog = (ShareLiveLocationDialog) this.value;
        // The progress dialog is hidden even when the dialog is gone, but the button and toast are
        // touched only while it is added, since requireContext throws once the fragment is
        // detached.
        ProgressDialogUtil.hide(dialog.progressDialog);
        if (dialog.isAdded()) {
            DialogShareLiveLocationBinding binding = dialog.binding;
            binding.btnStartSharing.setEnabled(true);
            Toast.makeText(
                    dialog.requireContext(),
                    dialog.getString(R.string.msg_network_error),
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFullscreenBackground(MediaView context) {
    }

    @Override
    public void onFullscreenForeground(MediaView context) {
    }

    @Override
    public void onPause(MediaView context) {
    }

    @Override
    public void onPlay(MediaView context) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        call.getClass();
        response.getClass();
        ShareLiveLocationDialog dialog = (ShareLiveLocationDialog) this.value;
        ProgressDialogUtil.hide(dialog.progressDialog);
        if (!dialog.isAdded()) {
            return;
        }

        GenerateLiveLinkResponse body = (GenerateLiveLinkResponse) response.body();
        // Fails on a non-2xx status, a missing body or a success value other than 1; the toast
        // shows the server message when there is one, else the network error string.
        if (!response.isSuccessful() || body == null || body.getSuccess() != 1) {
            DialogShareLiveLocationBinding binding = dialog.binding;
            binding.btnStartSharing.setEnabled(true);
            android.content.Context context = dialog.requireContext();
            String message = body != null ? body.getMessage() : null;
            if (message == null) {
                message = dialog.getString(R.string.msg_network_error);
                message.getClass();
            }

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
        }

        String uniqueCode = body.getData() != null ? body.getData().getUniqueCode() : null;
        // The link still needs a non-blank unique code and a non-blank share URL, and each failure
        // re-enables the button and uses the same toast fallback.
        if (uniqueCode == null || StringsKt.isBlank(uniqueCode)) {
            DialogShareLiveLocationBinding binding = dialog.binding;
            binding.btnStartSharing.setEnabled(true);
            android.content.Context context2 = dialog.requireContext();
            String message2 = body != null ? body.getMessage() : null;
            if (message2 == null) {
                message2 = dialog.getString(R.string.msg_network_error);
                message2.getClass();
            }

            Toast.makeText(context2, message2, Toast.LENGTH_SHORT).show();
            return;
        }

        String shareUrl = body.getData() != null ? body.getData().getShareUrl() : null;
        if (shareUrl == null || StringsKt.isBlank(shareUrl)) {
            DialogShareLiveLocationBinding binding = dialog.binding;
            binding.btnStartSharing.setEnabled(true);
            android.content.Context context3 = dialog.requireContext();
            String message3 = body != null ? body.getMessage() : null;
            if (message3 == null) {
                message3 = dialog.getString(R.string.msg_network_error);
                message3.getClass();
            }

            Toast.makeText(context3, message3, Toast.LENGTH_SHORT).show();
            return;
        }

        // Without a listener nothing is started, but the dialog is still dismissed below.
        ShareLocationListener listener = dialog.listener;
        if (listener != null) {
            ShareDuration selected = dialog.selectedDuration;
            String code = body.getData() != null ? body.getData().getUniqueCode() : null;
            String link = body.getData() != null ? body.getData().getShareUrl() : null;
            String expiresAt = body.getData() != null ? body.getData().getExpiresAt() : null;
            // The listener is assumed to be the home screen's LiveShareStarter; any other listener throws
            // ClassCastException.
            RecordRouteFragment host = ((LiveShareStarter) listener).fragment;
            selected.getClass();
            int type = selected.durationValue;
            if (code != null && !StringsKt.isBlank(code) && link != null && !StringsKt.isBlank(link)) {
                boolean running = LiveLocationShareService.isRunning;
                android.content.Context context5 = host.requireContext();
                context5.getClass();
                android.content.Context context6 = context5;
                // The result of startSharing decides the button state: false passes null to
                // updateShareButton, while true passes TRUE and goes on to schedule the expiry and
                // show the share dialog.
                boolean verified = IntHashUtil.startSharing(context6, code, link, type, expiresAt);
                Boolean initialDelay = null;
                if (!verified) {
                    host.updateShareButton(initialDelay);
                } else {
                    Boolean active = Boolean.TRUE;
                    host.updateShareButton(active);
                    // The delay is the parsed expiry minus now; for an expiry one hour ahead it is
                    // 3600000, so the expiry is scheduled at now plus that delay, while a past
                    // expiry schedules nothing.
                    long delayMillis = TimeUtils.parseExpiry(expiresAt) - System.currentTimeMillis();
                    if (delayMillis > 0L) {
                        host.getRecordingController().scheduleExpiry(System.currentTimeMillis() + delayMillis);
                    }

                    host.showShareDialog(type, link, expiresAt);
                }

            }

        }

        // Dismissing after the state is saved would throw IllegalStateException, so in that case
        // the dialog stays open.
        if (dialog.isAdded() && !dialog.getParentFragmentManager().isStateSaved()) {
            dialog.dismiss();
        }

    }

    @Override
    public void onVolumeChange(MediaView context, float layout) {
    }

    /**
     * Starts a coroutine in the loader's scope that runs UriLoadTask with fresh result and pair
     * holders, so separate calls never share them; the returned Job is stored in loader.job.
     */
    public void loadFromUri(Uri source) {
        UriLoader loader = (UriLoader) this.value;
        Ref.ObjectRef resultHolder = new Ref.ObjectRef();
        Ref.ObjectRef pairHolder = new Ref.ObjectRef();
        pairHolder.element = new Pair("", "");
        loader.job = BuildersKt.launch((CoroutineScope) loader.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UriLoadTask(resultHolder, loader, pairHolder, source, null));
    }

    /**
     * Adds the values to the collection stored under key, creating a CompactSet only when there is
     * at least one value, so an empty call adds no entry.
     */
    public void putAll(Object key, Object... values) {
        Iterable iterable = (List) Arrays.asList(values);
        CompactMap map = (CompactMap) this.value;
        if (key == null) {
            // A null key fails with the values listed; for example, putAll(null, "a", "b") gives
            // the message null key in entry: null=[a, b].
            StringBuilder builder = new StringBuilder("null key in entry: null=");
            Iterator iterator = iterable.iterator();
            StringBuilder joined = new StringBuilder("[");
            boolean first = true;
            while (iterator.hasNext()) {
                if (!first) {
                    joined.append(", ");
                }
                joined.append(iterator.next());
                first = false;
            }
            String message = builder.append(joined.append(']').toString()).toString();
            throw new NullPointerException(message);
        }

        Collection collection = (Collection) map.get(key);
        if (collection != null) {
            // Values go straight into the existing collection, so any added before a failing check
            // stay there.
            for (Object item : iterable) {
                EntryChecks.checkEntryNotNull(key, item);
                collection.add(item);
            }
        } else {
            Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                CompactSet set = CompactSet.create();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    EntryChecks.checkEntryNotNull(key, item);
                    set.add(item);
                }
                // The new set is put into the map only after every value has passed its check.
                map.put(key, set);
            }
        }
    }

    public void dispatchValue(int amount) {
        ForwardingHost host = (ForwardingHost) this.value;
        // prepare() runs before target is read, so the target used is whatever is present after
        // it; with no target the amount is dropped.
        host.prepare();
        IntTarget target = host.target;
        if (target != null) {
            target.accept(amount);
        }
    }

    @Override
    public void onSuccess(String context) {
        try {
            // A top-level data object is required; a parse error, a missing data key or a data
            // value that is not an object throws and is caught below, before any ad field is
            // written.
            JSONObject json = new JSONObject(context);
            JSONObject data = (JSONObject) json.get("data");
            data.getClass();
            String previousAdId = CurrentAd.adId;
            String optString = data.optString("ad_id");
            optString.getClass();
            // optString does not return null, so these getClass checks do not throw.
            CurrentAd.adId = optString;

            String optString2 = data.optString("campaign_id");
            optString2.getClass();
            CurrentAd.campaignId = optString2;

            String optString3 = data.optString("name");
            optString3.getClass();
            optString3 = data.optString("android_banner_image_url");
            optString3.getClass();
            CurrentAd.bannerImageUrl = optString3;

            optString3 = data.optString("android_interstitial_image_url");
            optString3.getClass();
            CurrentAd.interstitialImageUrl = optString3;

            optString3 = data.optString("android_redirect_url");
            optString3.getClass();
            CurrentAd.clickUrl = optString3;

            optString2 = data.optString("android_interstitial_redirect_url");
            optString2.getClass();
            CurrentAd.interstitialRedirectUrl = optString2;

            AdBannerView host = (AdBannerView) this.value;
            Executor executor = host.executor;
            // A ControllerTask for the host is posted only when the host has an executor;
            // otherwise the static fields change with nothing posted.
            if (executor != null) {
                Runnable task = new ControllerTask(host, 9);
                executor.execute(task);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
