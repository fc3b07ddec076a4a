/*
 * Collects unrelated static helpers: reflective lookup of an extension registry, OMID attestation
 * URL handling, thread pool resizing, a binary search over newline-separated sorted entries, flow
 * builders, clamping, library version components, an HTTP end-to-end header test, timed task
 * scheduling, creation of Documents export files, reading a Reader to a string, and an SDK version
 * check. Apart from the shared static fields, the helpers do not depend on each other. Instances
 * use a kind value, set to 14 by the constructor, that switches toString and hashCode to
 * class-name-based results.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.ViewGroupKt;

import com.google.firebase.components.Component;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.Sequence;
import kotlin.text.Charsets;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import okio.ByteString;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class SdkUtils {

    /**
     * Tries to load the named loader class with this class's loader and falls through to the
     * service scan only when that class is absent. The scan returns the only service when exactly
     * one is found, null when none are found, and otherwise combines them through a static combine
     * method found by reflection.
     */
    public static ads_mobile_sdk.ul0 loadExtensionRegistry() {
        ClassLoader classLoader = SdkUtils.class.getClassLoader();
        if (ads_mobile_sdk.ul0.class.equals(ads_mobile_sdk.ul0.class)) {
            try {
                Class<?> loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
                try {
                    if (loaderClass.getConstructor(new Class[0]).newInstance(new Object[0]) != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException e) {
                    // Reflective construction failures are rethrown unchecked, so the caller does
                    // not see a checked exception.
                    throw new IllegalStateException(e);
                }
                throw null;
            } catch (ClassNotFoundException e) {
            }
        }
        Iterator iterator;
        try {
            // The list is built with no elements, so the loop below does not run and the method
            // reaches the zero-service case.
            iterator = Arrays.asList().iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        ArrayList services = new ArrayList();
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e) {
                // A service that fails to load is logged and skipped rather than aborting the
                // whole scan.
                Logger.getLogger(ads_mobile_sdk.ov.class.getName()).log(Level.SEVERE, "Unable to load ul0", e);
                continue;
            }
            throw null;
        }
        if (services.size() == 1) {
            return (ads_mobile_sdk.ul0) services.get(0);
        }
        if (services.size() == 0) {
            return null;
        }
        try {
            return (ads_mobile_sdk.ul0) ads_mobile_sdk.ul0.class.getMethod("combine", Collection.class).invoke(null, services);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void handleOmidNativeUrl(Uri uri) {
        try {
            String queryParameter = uri.getQueryParameter("method");
            // A URL without a method parameter is ignored.
            if (TextUtils.isEmpty(queryParameter)) {
                uri.toString();
                return;
            }
            // The hash comparison is only a quick pre-check; equals decides the match.
            if (queryParameter.hashCode() == -1407254715 && queryParameter.equals("attest")) {
                // Copies every query parameter into the map; for a repeated name,
                // getQueryParameter keeps only the first value.
                HashMap map = new HashMap();
                Iterator<String> iterator = uri.getQueryParameterNames().iterator();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    map.put(name, uri.getQueryParameter(name));
                }
                try {
                    String mechanism = (String) map.get("mechanism");
                    // The mechanism is null when the URL has no such parameter, and the full map
                    // travels with the callback.
                    CommonHelpers.requestAttestation(ads_mobile_sdk.pb1.b.a.getApplicationContext(), mechanism, new ads_mobile_sdk.e7(map));
                    return;
                } catch (Exception e) {
                    Log.e("OMIDLIB", "Error processing attestation request in OmidNativeUrlHandler", e);
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("OMIDLIB", "OmidNativeUrlHandler failed to handle url [" + uri.toString() + "]", e);
        }
    }

    public static void updateThreadPoolSize(ThreadPoolExecutor threadPoolExecutor, int poolSize, ads_mobile_sdk.qr0 flags) {
        flags.getClass();
        long defaultKeepAlive = DurationKt.toDuration(10, DurationUnit.SECONDS);
        // The keep-alive time comes from the flag store, falling back to 10 seconds when the flag
        // is absent.
        threadPoolExecutor.setKeepAliveTime(TimeoutConfig.toMillis(((TimeoutConfig) flags.a("gad:thread_keep_alive_time", new TimeoutConfig(defaultKeepAlive), ads_mobile_sdk.fo.a$18)).rawValue), TimeUnit.MILLISECONDS);
        // The order matters because ThreadPoolExecutor rejects a core size above the maximum. To
        // grow from 4 to 8, the maximum is raised first, then the core. To shrink from 4 to 2, the
        // core is lowered first, then the maximum.
        if (poolSize > threadPoolExecutor.getMaximumPoolSize()) {
            threadPoolExecutor.setMaximumPoolSize(poolSize);
            threadPoolExecutor.setCorePoolSize(poolSize);
        } else {
            threadPoolExecutor.setCorePoolSize(poolSize);
            threadPoolExecutor.setMaximumPoolSize(poolSize);
        }
    }

    // Binary search over newline-separated entries, matching the labels joined by dots.
    public static String findByteSequence(ByteString bytesToSearch, ByteString[] labels, int labelIndex) {
        // The buffer must hold sorted entries, each ending with a newline byte (10), and the key
        // is labels[labelIndex..] joined with dots (46).
        int high = bytesToSearch.size();
        int low = 0;
        while (low < high) {
            int mid = (high + low) / 2;
            // Steps back from the midpoint to the previous newline, or to -1 at the start, so the
            // comparison always begins at the start of an entry.
            while (mid > -1 && bytesToSearch.getByte(mid) != 10) {
                mid--;
            }
            int lineStart = mid + 1;
            int endOffset = 1;
            // Scanning starts one byte past the entry start, so every entry must hold at least one
            // byte before its newline.
            while (bytesToSearch.getByte(lineStart + endOffset) != 10) {
                endOffset++;
            }
            int lineEnd = lineStart + endOffset;
            int lineLength = lineEnd - lineStart;
            int labelByteIndex = 0;
            int currentLabel = labelIndex;
            int expectDot = 0;
            int compareResult = 0;
            int byteIndex = 0;
            while (true) {
                // After a label ends, one dot is compared before the next label starts; setting
                // labelByteIndex to -1 makes the increment below land on 0.
                int labelByte = expectDot != 0 ? 46 : labels[currentLabel].getByte(labelByteIndex) & 255;
                expectDot = 0;
                // Bytes are compared as unsigned values, giving the same order as the sorted
                // buffer.
                int difference = labelByte - (bytesToSearch.getByte(lineStart + byteIndex) & 255);
                if (difference != 0) {
                    compareResult = difference;
                    break;
                }
                byteIndex++;
                labelByteIndex++;
                if (byteIndex == lineLength) {
                    break;
                }
                if (labels[currentLabel].size() == labelByteIndex) {
                    if (currentLabel == labels.length - 1) {
                        break;
                    }
                    currentLabel++;
                    expectDot = 1;
                    labelByteIndex = -1;
                }
            }
            // When the key sorts below this entry the upper half is dropped, and when it sorts
            // above, the search restarts after this entry's newline.
            if (compareResult < 0) {
                high = mid;
            } else {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                } else {
                    // If one side is a prefix of the other, the remaining lengths decide the
                    // order. Example with labels {"foo","com"}: the entry "foo.co" leaves 1 key
                    // byte against 0 entry bytes, so the search moves up; the entry "foo.com"
                    // leaves 0 against 0 and is returned.
                    int lineBytesLeft = lineLength - byteIndex;
                    int labelSize = labels[currentLabel].size();
                    int labelBytesLeft = labelSize - labelByteIndex;
                    int nextLabel = currentLabel + 1;
                    while (nextLabel < labels.length) {
                        labelBytesLeft += labels[nextLabel].size();
                        nextLabel++;
                    }
                    if (labelBytesLeft < lineBytesLeft) {
                        high = mid;
                    } else {
                        if (labelBytesLeft <= lineBytesLeft) {
                            return bytesToSearch.substring(lineStart, lineLength + lineStart).string(Charsets.UTF_8);
                        }
                        low = lineEnd + 1;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Wraps the block with channelFlow, so it can emit from several coroutines.
     */
    public static final Flow asSuspendFlow(Function2 block) {
        return FlowKt.channelFlow(block);
    }

    /**
     * With callbackFlow, the block must suspend in awaitClose before it returns, or collecting the
     * flow fails.
     */
    public static final Flow asSuspendSharedFlow(Function2 block) {
        return FlowKt.callbackFlow(block);
    }

    /**
     * Returns min below the range and max above it, so clampFloat(12f, 0f, 10f) gives 10f; NaN
     * fails both tests and is returned unchanged.
     */
    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * clampInt(-3, 0, 10) gives 0, and a value inside the range is returned as it is.
     */
    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static final Object getSparseArrayValue(SparseArrayCompat array, int key) {
        array.getClass();
        // Returns null when the key has no entry.
        return array.get(key);
    }

    public static volatile boolean initialized = true;
    public static final RegistryLock registryLock = new RegistryLock(0);
    public static final Object monitor = new Object();
    public static final ValueCache valueCache = new ValueCache(25);

    public static int pendingInitCount = 0;

    public static Component createComponent(String name, String version) {
        return LibraryVersionComponent.create(name, version);
    }

    /**
     * Every error built here carries the same mediation adapter domain, whatever the code.
     */
    public static AdError createInMobiAdError(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.inmobi");
    }

    public static Component createComponentWithContext(String name, LibraryVersionComponent.VersionExtractor extractor) {
        return LibraryVersionComponent.fromContext(name, extractor);
    }

    /**
     * When there is no child, the error is reported in the usual index-out-of-bounds wording and
     * null is returned instead of throwing.
     */
    public static final View getFirstChildView(yads.bb1 view) {
        View childAt = view.getChildAt(0);
        if (childAt != null) {
            return childAt;
        }
        ErrorReporter.report("Index: 0, Size: " + view.getChildCount());
        return null;
    }

    /**
     * Returns a lazy sequence over the group's current children rather than a copied list.
     */
    public static final Sequence wrapViewGroup(ViewGroup viewGroup) {
        viewGroup.getClass();
        return ViewGroupKt.getChildren(viewGroup);
    }

    /**
     * Returns false for the HTTP/1.1 hop-by-hop header names, compared ignoring case, and also for
     * an empty name; any other name, including null, gives true.
     */
    public static boolean isEndToEndHeader(String name) {
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    /**
     * Wraps the timeout and block in a TimedTask with the default mode, priority and shared
     * handler, and enqueues it on the same scheduler the task refers to.
     */
    public static final void startTimedRequest(TaskScheduler scheduler, long timeout, TaskBlock block) {
        TimeoutSpec timeoutSpec = new TimeoutSpec(timeout);
        TaskMode mode = TaskMode.DEFAULT;
        TaskDefaults.check(3, mode);
        TaskHandler handler = TaskDefaults.handler;
        TaskLambda lambda = (TaskLambda) block;
        TaskPriority priority = TaskPriority.DEFAULT;
        scheduler.enqueue(new TimedTask(scheduler, timeoutSpec, mode, priority, handler, lambda, null), false);
    }

    /**
     * Creates an export file in the public Documents directory, through MediaStore
     * on API 29+ and through plain file I/O before that.
     *
     * @param context     Application context
     * @param displayName File name
     * @param mimeType    MIME type
     * @return {@link ExportTarget} holding the stream and a human-readable display path,
     *         or {@code null} on failure.
     */
    public static ExportTarget createDocumentExportFile(Context context, String displayName, String mimeType) {
        if (Build.VERSION.SDK_INT >= 29) {
            // ── API 29+ : MediaStore relative path ─────────────────────────────
            try {
                ContentResolver resolver = context.getContentResolver();
                ContentValues cv = new ContentValues();
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                cv.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS);
                if (Build.VERSION.SDK_INT >= 29) {
                    // The row is inserted as pending, so it stays hidden from other apps while it
                    // is being written.
                    cv.put(MediaStore.MediaColumns.IS_PENDING, 1);
                }

                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), cv);
                if (uri == null) return null;

                // If no stream can be opened, the inserted row is deleted so an empty pending
                // entry is not left behind.
                OutputStream os = resolver.openOutputStream(uri);
                if (os == null) {
                    resolver.delete(uri, null, null);
                    return null;
                }

                Uri finalUri = uri;
                // This label is only for showing to the user and is not a real file system path.
                String displayPath = "Phone Storage/Documents/".concat(displayName);
                // The caller owns the returned stream and must close it; the resolver and URI are
                // kept with it for the finishing step.
                return new ExportTarget(os, displayPath, new ExportCallback(4, resolver, finalUri));
            } catch (Exception e) {
                Log.e("DocumentsExportUtil", "MediaStore export failed for ".concat(displayName), e);
                return null;
            }

        } else {
            // ── Before API 29 : plain File path ─────────────────────────────────
            try {
                File docDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                // The directory is created when it is missing; if it still cannot be created, the
                // method returns null before opening any file.
                if (!docDir.exists() && !docDir.mkdirs()) {
                    Log.e("DocumentsExportUtil", "Cannot create Documents dir: " + docDir.getAbsolutePath());
                    return null;
                }

                File file = new File(docDir, displayName);
                // Opening the stream replaces any existing file with the same name in Documents.
                FileOutputStream fos = new FileOutputStream(file);
                return new ExportTarget(fos, Objects.requireNonNull(file.getAbsolutePath()),
                        new ExportCallback(3, context, file));
            } catch (Exception e) {
                Log.e("DocumentsExportUtil", "Legacy export failed for ".concat(displayName), e);
                return null;
            }
        }
    }

    public static final String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        // Reads in chunks of 8192 characters until read returns -1; the reader is not closed here,
        // and an empty reader gives an empty string.
        char[] buffer = new char[8192];
        int read = reader.read(buffer);
        while (read >= 0) {
            stringWriter.write(buffer, 0, read);
            read = reader.read(buffer);
        }
        String text = stringWriter.toString();
        text.getClass();
        return text;
    }

    public static final boolean isSdkVersionAtLeast120() {
        VersionInfo version = MobileAds.getVersion();
        version.getClass();
        // Compares major, then minor, then micro against 1.2.0, stopping at the first part that
        // differs. For example, 1.1.9 gives false, while 1.2.0 and 2.0.0 give true.
        VersionInfo versionInfo = new VersionInfo(1, 2, 0);
        int majorVersion = version.getMajorVersion();
        int requiredMajor = versionInfo.getMajorVersion();
        if (majorVersion != requiredMajor) {
            return majorVersion > requiredMajor;
        }
        int minorVersion = version.getMinorVersion();
        int requiredMinor = versionInfo.getMinorVersion();
        if (minorVersion != requiredMinor) {
            return minorVersion > requiredMinor;
        }
        int microVersion = version.getMicroVersion();
        int requiredMicro = versionInfo.getMicroVersion();
        // When all three parts are equal, this yields true, so the bound itself counts as reached.
        return microVersion != requiredMicro ? microVersion > requiredMicro : microVersion >= requiredMicro;
    }

    /**
     * The only constructor sets this to 14, so the case-14 branches below are the ones that run.
     */
    public final int kind;

    public SdkUtils() {
        this.kind = 14;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 14:
                // Uses the simple name of the runtime subclass, so each subclass prints its own
                // name.
                String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
                name.getClass();
                return name;
            default:
                return super.toString();
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 14:
                // The hash is derived from the class name, so all instances of one subclass share
                // the same hash.
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

}
