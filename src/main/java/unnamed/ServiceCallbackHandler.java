package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ColorParser;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.StartStopTokens;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.StopWorkRunnable;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjq;
import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzka;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzkg;
import com.google.android.gms.internal.play_billing.zzko;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzkw;
import com.google.android.gms.internal.play_billing.zzld;
import com.google.android.gms.internal.play_billing.zzlg;
import com.google.android.gms.internal.play_billing.zzp;
import com.ralvedor.sync.network.SyncAPIInterface;
import com.ralvedor.sync.network.model.MeResponse;
import com.ralvedor.sync.network.model.MessageOnlyResponse;
import com.ralvedor.sync.network.model.VerifyOtpData;
import com.ralvedor.sync.network.model.VerifyOtpResponse;
import com.google.android.material.internal.ViewUtils;
import com.google.common.base.Ascii;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One class serving many unrelated roles, selected by kind. Which object sits in holder and which
 * in target depends on the constructor used, so every method casts them according to kind.
 */
public final class ServiceCallbackHandler implements SingleObserver, Callback, yp1, dv3, OnApplyWindowInsetsListener, c84, BannerAdEventListener, BillingClientStateListener, DispatchTask2.Callback {
    public final int kind;
    public Object holder;
    public Object target;

    public ServiceCallbackHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.holder = obj;
        this.target = obj2;
    }

    /**
     * Does nothing; b reads all of its state from holder and target.
     */
    @Override
    public void c(pc4 source, l81 output, hs1 generator) {
    }

    /**
     * Reads a run of 4-byte entries, each holding a 16-bit number and a 13-bit key, and adds one
     * entry to tsDemuxState.g for each new key.
     */
    @Override
    public void b(ParsableByteArray parsableByteArray) {
        jg4 tsDemuxState = (jg4) this.holder;
        SparseArray sparseArray = tsDemuxState.g;
        ParsableBitArray bitReader = (ParsableBitArray) this.target;
        // Proceeds only when the first value read is 0 and the next value has bit 128 set.
        // Anything else leaves the state untouched.
        if (parsableByteArray.readUnsignedByte() != 0) {
            return;
        }
        if ((parsableByteArray.readUnsignedByte() & 128) == 0) {
            return;
        }
        parsableByteArray.skipBytes(6);
        // Every entry is 4 bytes, so 12 remaining bytes give 3 entries. A remainder under 4 bytes
        // is ignored.
        int a = parsableByteArray.bytesLeft() / 4;
        for (int i = 0; i < a; i++) {
            parsableByteArray.readBytes(bitReader.data, 0, 4);
            bitReader.setPosition(0);
            int i2 = bitReader.readBits(16);
            bitReader.skipBits(3);
            // An entry whose number is 0 has no key to register; its 13 bits are skipped.
            if (i2 == 0) {
                bitReader.skipBits(13);
            } else {
                int i3 = bitReader.readBits(13);
                // A key that is already present is left alone. Repeated entries therefore neither
                // replace the existing value nor increment m.
                if (sparseArray.get(i3) == null) {
                    sparseArray.put(i3, new ev3(new ee4(tsDemuxState, i3)));
                    tsDemuxState.m++;
                }
            }
        }
        // Runs after the loop, so key 0 is absent afterwards even if an entry named it.
        sparseArray.remove(0);
    }

    @Override
    public void d(byte[] bytes, int offset, int length, b84 options, androidx.media3.common.util.Consumer output) {
        ParsableByteArray data = (ParsableByteArray) this.target;
        // Limits reading to offset + length and starts at offset, so only the given slice is
        // parsed.
        data.reset(bytes, offset + length);
        data.setPosition(offset);
        ArrayList styles = new ArrayList<>();
        try {
            ct4.c(data);
        } catch (ParserException e) {
            a75.h(e);
            return;
        }
        // Skip the rest of the header block.
        while (!TextUtils.isEmpty(data.readLine(StandardCharsets.UTF_8))) {
        }
        ArrayList cues = new ArrayList<>();
        while (true) {
            int position = 0;
            // Block types: 0 end of input, 1 note, 2 style, 3 cue.
            int blockType = -1;
            while (blockType == -1) {
                // The offset is saved before the line is read so that F(position) below can
                // rewind. Each block handler then sees its first line again.
                position = data.getPosition();
                String line = data.readLine(StandardCharsets.UTF_8);
                if (line == null) {
                    blockType = 0;
                    continue;
                }
                if ("STYLE".equals(line)) {
                    blockType = 2;
                    continue;
                }
                if (line.startsWith("NOTE")) {
                    blockType = 1;
                    continue;
                }
                blockType = 3;
            }
            data.setPosition(position);
            if (blockType == 0) {
                // Reaching the end of input is the only path that hands the collected cues to
                // output.
                cy4.y(new po1(cues), options, output);
                return;
            }
            if (blockType == 1) {
                while (!TextUtils.isEmpty(data.readLine(StandardCharsets.UTF_8))) {
                }
                continue;
            }
            if (blockType == 2) {
                // Style blocks are only honoured before the first cue, because each cue is built
                // against the styles gathered up to that point.
                if (cues.isEmpty()) {
                    // Consumes the "STYLE" line that the rewind above put back.
                    data.readLine(StandardCharsets.UTF_8);
                    us4 cssParser = (us4) this.holder;
                    ParsableByteArray cssData = cssParser.a;
                    StringBuilder builder = cssParser.b;
                    builder.setLength(0);
                    int blockStart = data.getPosition();
                    while (!TextUtils.isEmpty(data.readLine(StandardCharsets.UTF_8))) {
                    }
                    // The CSS reader covers the same bytes, but its limit is the blank line that
                    // ends the STYLE block, so it never reads into the cues that follow.
                    cssData.reset(data.getData(), data.getPosition());
                    cssData.setPosition(blockStart);
                    ArrayList rules = new ArrayList<>();
                    while (true) {
                        us4.c(cssData);
                        String selector;
                        if (cssData.bytesLeft() >= 5 && "::cue".equals(cssData.readString(5, StandardCharsets.UTF_8))) {
                            int selectorStart = cssData.getPosition();
                            String prefix = us4.b(cssData, builder);
                            if (prefix != null) {
                                if ("{".equals(prefix)) {
                                    // A bare "::cue {" rewinds to before the brace so the "{"
                                    // check below reads it again. The empty selector then applies
                                    // to every cue.
                                    cssData.setPosition(selectorStart);
                                    selector = "";
                                } else {
                                    if ("(".equals(prefix)) {
                                        int pos = cssData.getPosition();
                                        int limit = cssData.limit();
                                        byte[] source;
                                        int next;
                                        // Scans for the first ')' after the '('. The update clause
                                        // tests the byte at pos and then advances, so on a match
                                        // pos ends one past it. For "::cue(v.loud)" the scan stops
                                        // after ')' and the selector becomes "v.loud".
                                        for (int found = 0; pos < limit && found == 0; found = (char) source[pos] == ')' ? 1 : 0, pos = next) {
                                            source = cssData.getData();
                                            next = pos + 1;
                                        }
                                        // Steps back onto the ')' so the substring leaves it out.
                                        // When no ')' exists, pos ends at limit minus one, and the
                                        // ")" check below rejects the selector.
                                        pos--;
                                        selector = cssData.readString(pos - cssData.getPosition(), StandardCharsets.UTF_8).trim();
                                    } else {
                                        selector = null;
                                    }
                                    if (!")".equals(us4.b(cssData, builder))) {
                                        selector = null;
                                    }
                                }
                            } else {
                                selector = null;
                            }
                        } else {
                            selector = null;
                        }
                        // Style parsing stops at the first rule that lacks a valid ::cue selector
                        // or an opening brace. Rules collected before it are kept.
                        if (selector == null || !"{".equals(us4.b(cssData, builder))) {
                            break;
                        }
                        vs4 style = new vs4();
                        style.a = "";
                        style.b = "";
                        style.c = Collections.EMPTY_SET;
                        style.d = "";
                        style.e = null;
                        style.g = false;
                        style.i = false;
                        // -1 marks each of these attributes as unset. A declaration that isn't
                        // recognised therefore leaves the value at -1 rather than switching it
                        // off.
                        style.j = -1;
                        style.k = -1;
                        style.l = -1;
                        style.m = -1;
                        style.n = -1;
                        style.p = -1;
                        style.q = false;
                        if (!"".equals(selector)) {
                            // 91 is '['. The bracketed part is matched against us4.c, and only a
                            // match sets the voice. The bracket is cut off either way before the
                            // element and classes are read.
                            int bracket = selector.indexOf(91);
                            if (bracket != -1) {
                                Matcher matcher = us4.c.matcher(selector.substring(bracket));
                                if (matcher.matches()) {
                                    String voice = matcher.group(1);
                                    voice.getClass();
                                    style.d = voice;
                                }
                                selector = selector.substring(0, bracket);
                            }
                            int staticValue = Util.SDK_INT;
                            // A limit of -1 keeps trailing empty pieces. For example,
                            // "b#first.red.big" gives element "b", id "first" (35 is '#') and
                            // classes {"red","big"}, while "b." yields the class "".
                            String[] parts = selector.split("\\.", -1);
                            String element = parts[0];
                            int hash = element.indexOf(35);
                            if (hash != -1) {
                                style.b = element.substring(0, hash);
                                hash++;
                                style.a = element.substring(hash);
                            } else {
                                style.b = element;
                            }
                            if (parts.length > 1) {
                                int partCount = parts.length;
                                Assertions.checkArgument(partCount <= parts.length);
                                String[] classNames = Arrays.copyOfRange(parts, 1, partCount);
                                style.c = new HashSet<>(Arrays.asList(classNames));
                            }
                        }
                        int blockDone = 0;
                        String token = null;
                        while (blockDone == 0) {
                            int tokenStart = cssData.getPosition();
                            token = us4.b(cssData, builder);
                            // A null token means the data ran out. Like "}", it ends the
                            // declaration list.
                            if (token != null && !"}".equals(token)) {
                                blockDone = 0;
                            } else {
                                blockDone = 1;
                            }
                            if (blockDone == 0) {
                                // Rewinds so the property name is read from its start, not from
                                // after the token just peeked.
                                cssData.setPosition(tokenStart);
                                us4.c(cssData);
                                String property = us4.a(cssData, builder);
                                if (!"".equals(property) && ":".equals(us4.b(cssData, builder))) {
                                    us4.c(cssData);
                                    StringBuilder valueBuilder = new StringBuilder();
                                    int valueDone = 0;
                                    while (true) {
                                        String value;
                                        if (valueDone == 0) {
                                            int valueStart = cssData.getPosition();
                                            String part = us4.b(cssData, builder);
                                            if (part != null) {
                                                if (!"}".equals(part) && !";".equals(part)) {
                                                    valueBuilder.append(part);
                                                    continue;
                                                }
                                                // The ';' or '}' is put back for the terminator
                                                // check below. That check consumes ';' and leaves
                                                // '}' to close the rule.
                                                cssData.setPosition(valueStart);
                                                valueDone = 1;
                                                continue;
                                            }
                                            // Running out of data in the middle of a value yields
                                            // null, and the declaration is dropped.
                                            value = null;
                                        } else {
                                            value = valueBuilder.toString();
                                        }
                                        if (value != null && !"".equals(value)) {
                                            int valueEnd = cssData.getPosition();
                                            String terminator = us4.b(cssData, builder);
                                            // Any terminator other than ';' or '}' discards the
                                            // declaration without setting anything.
                                            if (!";".equals(terminator)) {
                                                if (!"}".equals(terminator)) {
                                                    break;
                                                }
                                                cssData.setPosition(valueEnd);
                                            }
                                            if ("color".equals(property)) {
                                                style.f = ColorParser.parseCssColor(value);
                                                style.g = true;
                                                break;
                                            }
                                            if ("background-color".equals(property)) {
                                                style.h = ColorParser.parseCssColor(value);
                                                style.i = true;
                                                break;
                                            }
                                            if ("ruby-position".equals(property)) {
                                                // Only "over" and "under" are recognised. Any other
                                                // value leaves p at -1.
                                                if ("over".equals(value)) {
                                                    style.p = 1;
                                                    break;
                                                }
                                                if ("under".equals(value)) {
                                                    style.p = 2;
                                                }
                                                break;
                                            }
                                            if ("text-combine-upright".equals(property)) {
                                                // True for "all" and for any value that begins with
                                                // "digits", such as "digits 2".
                                                style.q = "all".equals(value) || value.startsWith("digits");
                                                break;
                                            }
                                            if ("text-decoration".equals(property)) {
                                                if ("underline".equals(value)) {
                                                    style.k = 1;
                                                }
                                                break;
                                            }
                                            if ("font-family".equals(property)) {
                                                style.e = Ascii.toLowerCase(value);
                                                break;
                                            }
                                            if ("font-weight".equals(property)) {
                                                if ("bold".equals(value)) {
                                                    style.l = 1;
                                                }
                                                break;
                                            }
                                            if ("font-style".equals(property)) {
                                                if ("italic".equals(value)) {
                                                    style.m = 1;
                                                }
                                                break;
                                            }
                                            if ("font-size".equals(property)) {
                                                Matcher matcher = us4.d.matcher(Ascii.toLowerCase(value));
                                                if (!matcher.matches()) {
                                                    Log.w("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                                    break;
                                                }
                                                String unit = matcher.group(2);
                                                unit.getClass();
                                                // % maps to 3, em to 2 and px to 1. Any other unit
                                                // goes to y55.f() and then returns from d entirely,
                                                // so no cues reach output for this input.
                                                switch (unit) {
                                                    case "%":
                                                        style.n = 3;
                                                        break;
                                                    case "em":
                                                        style.n = 2;
                                                        break;
                                                    case "px":
                                                        style.n = 1;
                                                        break;
                                                    default:
                                                        y55.f();
                                                        return;
                                                }
                                                String size = matcher.group(1);
                                                size.getClass();
                                                style.o = Float.parseFloat(size);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // A rule is kept only when its block closed with '}'. A block cut off by
                        // the end of the data is discarded.
                        if ("}".equals(token)) {
                            rules.add(style);
                        }
                    }
                    styles.addAll(rules);
                    continue;
                }
                // A STYLE block after the first cue is reported through o05.h, and this input is
                // not parsed any further.
                o05.h("A style block was found after the first cue.");
                return;
            }
            if (blockType == 3) {
                Pattern timingPattern = bt4.a;
                Charset charset = StandardCharsets.UTF_8;
                String line = data.readLine(charset);
                ws4 cue;
                if (line == null) {
                    cue = null;
                } else {
                    Pattern cuePattern = bt4.a;
                    Matcher matcher = cuePattern.matcher(line);
                    if (matcher.matches()) {
                        // bt4.d receives the styles gathered so far, which is why style blocks
                        // must come before cues.
                        cue = bt4.d(null, matcher, data, styles);
                    } else {
                        cue = null;
                        // The first line may be a cue identifier; try the following line.
                        String nextLine = data.readLine(charset);
                        if (nextLine != null) {
                            Matcher nextMatcher = cuePattern.matcher(nextLine);
                            if (nextMatcher.matches()) {
                                // The unmatched first line, trimmed, becomes the cue identifier.
                                // If neither line matches, both lines are consumed and no cue is
                                // added.
                                cue = bt4.d(line.trim(), nextMatcher, data, styles);
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue);
                }
            }
        }
    }

    /**
     * Sets the flag on the l94 before cancelling. cancel(false) does not interrupt a run that is
     * already in progress.
     */
    public void e() {
        ((l94) this.target).c = true;
        ((ScheduledFuture) this.holder).cancel(false);
    }

    public boolean f(WorkGenerationalId key) {
        boolean containsKey;
        // Every map access locks holder, which the StartStopTokens constructor sets to a plain Object.
        synchronized (this.holder) {
            containsKey = ((StartStopTokens) this.target).contains(key);
        }
        return containsKey;
    }

    public StartStopToken g(WorkGenerationalId key) {
        StartStopToken entry;
        // Unlike f and j, a null key throws here, before the lock is taken.
        key.getClass();
        synchronized (this.holder) {
            entry = ((StartStopTokens) this.target).remove(key);
        }
        return entry;
    }

    public void h(StartStopToken entry, ServiceCallbackHandler callbackHandler) {
        // A null entry throws on the calling thread rather than inside the executor.
        entry.getClass();
        ((TaskExecutor) this.holder).getSerialTaskExecutor().execute(new yy(this, entry, callbackHandler, 20));
    }

    public void i(StartStopToken entry, int i) {
        entry.getClass();
        ((TaskExecutor) this.holder).getSerialTaskExecutor().execute(new StopWorkRunnable((Processor) this.target, entry, false, i));
    }

    public StartStopToken j(WorkGenerationalId key) {
        StartStopToken entry;
        synchronized (this.holder) {
            entry = ((StartStopTokens) this.target).tokenFor(key);
        }
        return entry;
    }

    /**
     * Both arguments must be non-null; getClass throws otherwise.
     */
    public ServiceCallbackHandler(Processor owner, TaskExecutor executorHolder) {
        this.kind = 18;
        owner.getClass();
        executorHolder.getClass();
        this.target = owner;
        this.holder = executorHolder;
    }

    /**
     * Every logging method catches Throwable. A logging failure is reported under "BillingLogger"
     * and never reaches the caller.
     */
    public void l(zzjl event) {
        try {
            t(event, (zzkg) this.target);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The code i is written into target and kept for all later entries. j is applied only to this
     * entry's copy of the context, and 0 means leave it as is.
     */
    public void n(zzjl event, int i, long j) {
        try {
            zzke contextBuilder = (zzke) ((zzkg) this.target).zzq();
            contextBuilder.zzc(i);
            zzkg logContext = (zzkg) contextBuilder.zzi();
            this.target = logContext;
            if (j != 0) {
                zzke timedBuilder = (zzke) logContext.zzq();
                timedBuilder.zze(j);
                logContext = (zzkg) timedBuilder.zzi();
            }
            t(event, logContext);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Unlike n, the stored context is not changed. z is set on this event only, and j on this
     * entry's context only.
     */
    public void o(zzjl event, long j, boolean z) {
        try {
            zzjj eventBuilder = (zzjj) event.zzq();
            zzko detailsBuilder = (zzko) event.zze().zzq();
            detailsBuilder.zza(z);
            eventBuilder.zzd(detailsBuilder);
            event = (zzjl) eventBuilder.zzi();
            zzkg logContext = (zzkg) this.target;
            if (j != 0) {
                zzke contextBuilder = (zzke) logContext.zzq();
                contextBuilder.zze(j);
                logContext = (zzkg) contextBuilder.zzi();
            }
            t(event, logContext);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Combines n and o: i persists in target, while z and j apply to this entry only.
     */
    public void p(zzjl event, int i, long j, boolean z) {
        try {
            zzke codeBuilder = (zzke) ((zzkg) this.target).zzq();
            codeBuilder.zzc(i);
            this.target = (zzkg) codeBuilder.zzi();
            zzjj eventBuilder = (zzjj) event.zzq();
            zzko detailsBuilder = (zzko) event.zze().zzq();
            detailsBuilder.zza(z);
            eventBuilder.zzd(detailsBuilder);
            event = (zzjl) eventBuilder.zzi();
            zzkg logContext = (zzkg) this.target;
            if (j != 0) {
                zzke contextBuilder = (zzke) logContext.zzq();
                contextBuilder.zze(j);
                logContext = (zzkg) contextBuilder.zzi();
            }
            t(event, logContext);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        zzc.zzm("BillingClient", "Reconnection attempt failed.");
        try {
            ((zzp) this.target).zzb(mq5.j);
        } catch (Throwable th) {
            zzc.zzo("BillingClient", "Exception setting completer.", th);
        }
        dt client = (dt) this.holder;
        // Nothing is scheduled when client.B is null.
        if (client.B != null) {
            av3 task = new av3(this, 11);
            Looper myLooper = Looper.myLooper();
            Handler handler = client.e;
            // Runs inline when already on the main looper. From any other thread the task is
            // posted to client.e.
            if (myLooper == Looper.getMainLooper()) {
                task.run();
            } else {
                handler.post(task);
            }
        }
    }

    @Override
    public void onBillingSetupFinished(final BillingResult result) {
        zzc.zzm("BillingClient", "Reconnection finished with result: " + result.getResponseCode());
        try {
            ((zzp) this.target).zzb(result);
        } catch (Throwable th) {
            zzc.zzo("BillingClient", "Exception setting completer.", th);
        }
        dt client = (dt) this.holder;
        if (client.B != null) {
            kn2 runnable = new kn2(24, this, result);
            Looper myLooper = Looper.myLooper();
            Handler handler = client.e;
            if (myLooper == Looper.getMainLooper()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    public void q(BillingResult result, long j) {
        try {
            zzka actionBuilder = zzkd.zza();
            actionBuilder.zze(4);
            actionBuilder.zza(zzjz.IN_APP_BILLING_RESULT_UPDATE_ACTION);
            // A null result still logs the action, just without result details.
            if (result != null) {
                zzjq resultBuilder = zzju.zza();
                resultBuilder.zzp(result.getResponseCode());
                resultBuilder.zzb(result.getDebugMessage());
                actionBuilder.zzb(resultBuilder);
            }
            zzku logBuilder = zzkw.zza();
            zzkg logContext = (zzkg) this.target;
            if (j != 0) {
                zzke contextBuilder = (zzke) logContext.zzq();
                contextBuilder.zze(j);
                logContext = (zzkg) contextBuilder.zzi();
            }
            logBuilder.zzp(logContext);
            logBuilder.zzd(actionBuilder);
            zzkw logEntry = (zzkw) logBuilder.zzi();
            ((ku) this.holder).s(logEntry);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    public void r(zzld broadcast) {
        try {
            zzku logBuilder = zzkw.zza();
            logBuilder.zzp((zzkg) this.target);
            zzka actionBuilder = zzkd.zza();
            actionBuilder.zzc("ProxyBillingBroadcastReceiver");
            actionBuilder.zze(2);
            actionBuilder.zzd(broadcast);
            logBuilder.zzd(actionBuilder);
            zzkw logEntry = (zzkw) logBuilder.zzi();
            ((ku) this.holder).s(logEntry);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    public void s(zzlg purchaseEvent) {
        try {
            ku logger = (ku) this.holder;
            zzku logBuilder = zzkw.zza();
            logBuilder.zzp((zzkg) this.target);
            logBuilder.zzq(purchaseEvent);
            logger.s((zzkw) logBuilder.zzi());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    public void t(zzjl event, zzkg logContext) {
        // A null event is dropped without logging.
        if (event == null) {
            return;
        }
        try {
            zzku logBuilder = zzkw.zza();
            logBuilder.zzp(logContext);
            logBuilder.zza(event);
            zzkw logEntry = (zzkw) logBuilder.zzi();
            ((ku) this.holder).s(logEntry);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    public void u(zzjp details, zzkg logContext) {
        // A null details value is dropped without logging.
        if (details == null) {
            return;
        }
        try {
            zzku logBuilder = zzkw.zza();
            logBuilder.zzp(logContext);
            logBuilder.zzb(details);
            ((ku) this.holder).s((zzkw) logBuilder.zzi());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 17:
                // The lower bound is stored in target and the upper bound in holder, matching the
                // Bounds constructor.
                return "Bounds{lower=" + (Insets) this.target + " upper=" + (Insets) this.holder + "}";
            default:
                return super.toString();
        }
    }

    public ServiceCallbackHandler(StartStopTokens tokens) {
        this.kind = 11;
        this.target = tokens;
        // A fresh Object serves as the lock for f, g and j.
        this.holder = new Object();
    }

    @Override
    public void onError(Throwable th) {
        // For kind 0, the consumer in holder runs first. If it throws, both throwables are joined
        // in a v80 and that is passed downstream. The target gets exactly one onError either way.
        switch (this.kind) {
            case 0:
                try {
                    ((io.reactivex.rxjava3.functions.Consumer) ((i13) this.holder).c).accept(th);
                    break;
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    th = new CompositeException(th, th2);
                    break;
                }
        }
        ((SingleObserver) this.target).onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                ((SingleObserver) this.target).onSubscribe(disposable);
                return;
            default:
                ((SingleObserver) this.target).onSubscribe(disposable);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // For kinds other than 0, the consumer runs before delivery. If it throws, the observer
        // gets onError instead and never onSuccess.
        switch (this.kind) {
            case 0:
                ((SingleObserver) this.target).onSuccess(obj);
                return;
            default:
                SingleObserver observer = (SingleObserver) this.target;
                try {
                    ((io.reactivex.rxjava3.functions.Consumer) ((i13) this.holder).c).accept(obj);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    observer.onError(th);
                    return;
                }
                observer.onSuccess(obj);
                return;
        }
    }

    public ServiceCallbackHandler(l94 task, ScheduledFuture scheduledFuture) {
        this.kind = 10;
        this.target = task;
        Intrinsics.checkNotNullParameter(scheduledFuture, "future");
        this.holder = scheduledFuture;
    }

    public ServiceCallbackHandler(jg4 tsDemuxState) {
        this.kind = 13;
        this.holder = tsDemuxState;
        // The 4-byte buffer holds exactly one entry as copied in b.
        this.target = new ParsableBitArray(new byte[4], 4);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 14:
                ViewPager parent = (ViewPager) this.holder;
                WindowInsetsCompat result = ViewCompat.onApplyWindowInsets(view, insets);
                // When result.isConsumed() is true, the result is returned unchanged.
                if (!result.isConsumed()) {
                    Rect rect = (Rect) this.target;
                    rect.left = result.getSystemWindowInsetLeft();
                    rect.top = result.getSystemWindowInsetTop();
                    rect.right = result.getSystemWindowInsetRight();
                    rect.bottom = result.getSystemWindowInsetBottom();
                    int childCount = parent.getChildCount();
                    // Each side keeps the smallest value any child reports. For example, a parent
                    // top of 50 with children reporting 0 and 50 gives a top of 0.
                    for (int i = 0; i < childCount; i++) {
                        WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(parent.getChildAt(i), result);
                        rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
                        rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
                        rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
                        rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
                    }
                    result = result.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
                }
                return result;
            default:
                // The paddings in the RelativePadding are fixed base values. Each inset pass adds the inset to the
                // same base, so repeated passes don't stack.
                ViewUtils.RelativePadding padding = (ViewUtils.RelativePadding) this.holder;
                int startPadding = padding.start;
                int endPadding = padding.end;
                int bottomPadding = padding.bottom;
                WindowInsetsCompat insetsImpl = insets;
                Insets systemInsets = insetsImpl.getInsets(519);
                Insets extraInsets = insetsImpl.getInsets(32);
                ku owner = (ku) this.target;
                BottomSheetInsets bottomSheetBehavior = (BottomSheetInsets) owner.c;
                int insetTop = systemInsets.top;
                int insetRight = systemInsets.right;
                int insetLeft = systemInsets.left;
                bottomSheetBehavior.y = insetTop;
                // 1 is View.LAYOUT_DIRECTION_RTL. In RTL, the left side gets the end padding and
                // the right side the start padding. Example: start 16, end 8 and left inset 24
                // give a left padding of 40 in LTR and 32 in RTL.
                boolean isRtl = view.getLayoutDirection() == 1;
                int paddingBottom = view.getPaddingBottom();
                int paddingLeft = view.getPaddingLeft();
                int paddingRight = view.getPaddingRight();
                if (bottomSheetBehavior.q) {
                    // Also stores the bottom inset in x. bottomPadding is added on top of it.
                    paddingBottom = (bottomSheetBehavior.x = insets.getSystemWindowInsetBottom()) + bottomPadding;
                }
                if (bottomSheetBehavior.r) {
                    paddingLeft = (isRtl ? endPadding : startPadding) + insetLeft;
                }
                if (bottomSheetBehavior.s) {
                    paddingRight = (isRtl ? startPadding : endPadding) + insetRight;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                boolean marginsChanged = false;
                if (bottomSheetBehavior.u && marginLayoutParams.leftMargin != insetLeft) {
                    marginLayoutParams.leftMargin = insetLeft;
                    marginsChanged = true;
                }
                if (bottomSheetBehavior.v && marginLayoutParams.rightMargin != insetRight) {
                    marginLayoutParams.rightMargin = insetRight;
                    marginsChanged = true;
                }
                if (bottomSheetBehavior.w) {
                    if (marginLayoutParams.topMargin != insetTop) {
                        marginLayoutParams.topMargin = insetTop;
                        marginsChanged = true;
                    }
                }
                // Layout params are reassigned only when a margin actually changed, so unchanged
                // passes request no relayout.
                if (marginsChanged) {
                    view.setLayoutParams(marginLayoutParams);
                }
                view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
                if (owner.b) {
                    bottomSheetBehavior.o = extraInsets.bottom;
                }
                if (bottomSheetBehavior.q || owner.b) {
                    bottomSheetBehavior.T();
                }
                // The insets are returned unconsumed, so children still receive them.
                return insets;
        }
    }

    /**
     * Unlike the three-argument constructor, obj goes to target and obj2 to holder. z only selects
     * this overload and isn't stored.
     */
    public ServiceCallbackHandler(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.target = obj;
        this.holder = obj2;
    }

    public ServiceCallbackHandler(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 17;
        this.target = Insets.toCompatInsets(bounds.getLowerBound());
        this.holder = Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Kind 16 creates the buffer and CSS reader that d uses. Kind 19 puts the same empty list in
     * both fields. Other kinds leave both null.
     */
    public ServiceCallbackHandler(int i) {
        this.kind = i;
        switch (i) {
            case 16:
                this.target = new ParsableByteArray();
                this.holder = new us4();
                return;
            case 19:
                this.holder = this.target = Collections.EMPTY_LIST;
                return;
            default:
                return;
        }
    }

    @Override
    public void onFailed(String message) {
        // Clears loadedKey so no key counts as loaded, then posts 1 to the callback on the main
        // thread.
        DialogUtils.isLoading = false;
        CurrentAd.loadedKey = "";
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable((Runnable) this.holder, 1));
    }

    @Override
    public void onSuccess(String body) {
        DialogUtils.isLoading = false;
        String requestKey = (String) this.target;
        try {
            JSONObject data = new JSONObject(body).optJSONObject("data");
            // A missing "data" object also clears loadedKey, but the callback below still fires.
            if (data == null) {
                CurrentAd.loadedKey = "";
            } else {
                String previousAdId = CurrentAd.adId;
                String adId = data.optString("ad_id", "");
                adId.getClass();
                CurrentAd.adId = adId;
                String campaignId = data.optString("campaign_id", "");
                campaignId.getClass();
                CurrentAd.campaignId = campaignId;
                String name = data.optString("name", "");
                name.getClass();
                ArrayList arrayList = new ArrayList();
                JSONArray adsArray = data.optJSONArray("android_text_ads");
                if (adsArray == null) {
                    adsArray = new JSONArray();
                }
                // Array entries that aren't objects are skipped, and absent fields default to "".
                IntIterator it = RangesKt.until(0, adsArray.length()).iterator();
                while (it.hasNext()) {
                    JSONObject adObject = adsArray.optJSONObject(it.nextInt());
                    if (adObject != null) {
                        arrayList.add(adObject);
                    }
                }
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    JSONObject jSONObject = (JSONObject) it2.next();
                    jSONObject.getClass();
                    arrayList2.add(new AdItem(Objects.requireNonNull(jSONObject.optString("text_ad_id", "")), Objects.requireNonNull(jSONObject.optString("text", "")), Objects.requireNonNull(jSONObject.optString("icon_url", "")), Objects.requireNonNull(jSONObject.optString("redirect_url", ""))));
                }
                ArrayList arrayList3 = new ArrayList();
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    // Ads with empty text are dropped.
                    if (((AdItem) next).title.length() > 0) {
                        arrayList3.add(next);
                    }
                }
                AdRepository.ads = arrayList3;
                // The key is recorded only after every field has been parsed.
                CurrentAd.loadedKey = requestKey;
            }
        } catch (Exception e) {
            // Fields assigned before the exception keep their new values; only loadedKey is reset.
            CurrentAd.loadedKey = "";
            e.getMessage();
        }
        // Posted with 0 on every path through the try, including when "data" was missing or
        // parsing threw.
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable((Runnable) this.holder, 0));
    }

    /**
     * Kind 20, DispatchTask2's Yandex banner listener, whose body the first commit lacks: a failed
     * load goes to the listener in target.
     */
    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        ((Function1) this.target).invoke(error);
    }

    public ServiceCallbackHandler(ViewPager parent) {
        this.kind = 14;
        this.holder = parent;
        this.target = new Rect();
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        call.getClass();
        th.getClass();
        // Every kind hands the failure to the error callback in holder. Kinds outside 3 to 8 take
        // the OTP verification path.
        switch (this.kind) {
            case 3:
                Function1 updatePasswordCallback = (Function1) this.holder;
                ApiErrorHelper apiErrorLog = ApiErrorHelper.INSTANCE;
                updatePasswordCallback.invoke(ApiErrorHelper.fromThrowable(th));
                return;
            case 4:
                Function1 sendOtpCallback = (Function1) this.holder;
                ApiErrorHelper apiErrorLog2 = ApiErrorHelper.INSTANCE;
                sendOtpCallback.invoke(ApiErrorHelper.fromThrowable(th));
                return;
            case 5:
                Function1 routeQueryMapper = (Function1) this.holder;
                ApiErrorHelper apiErrorLog3 = ApiErrorHelper.INSTANCE;
                routeQueryMapper.invoke(ApiErrorHelper.fromThrowable(th));
                return;
            case 6:
                DeleteAccountResultCallback deleteAccountResultCallback = (DeleteAccountResultCallback) this.holder;
                ApiErrorHelper apiErrorLog4 = ApiErrorHelper.INSTANCE;
                deleteAccountResultCallback.invoke(ApiErrorHelper.fromThrowable(th));
                return;
            case 7:
                Function1 resetCallback = (Function1) this.holder;
                ApiErrorHelper apiErrorLog5 = ApiErrorHelper.INSTANCE;
                resetCallback.invoke(ApiErrorHelper.fromThrowable(th));
                return;
            case 8:
                Function1 lambdaDispatcher = (Function1) this.holder;
                ApiErrorHelper apiErrorLog6 = ApiErrorHelper.INSTANCE;
                lambdaDispatcher.invoke(ApiErrorHelper.fromThrowable(th));
                return;
            default:
                Function1 verifyCallback = (Function1) this.holder;
                ApiErrorHelper apiErrorLog7 = ApiErrorHelper.INSTANCE;
                verifyCallback.invoke(ApiErrorHelper.fromThrowable(th));
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        call.getClass();
        response.getClass();
        switch (this.kind) {
            case 3:
                MessageOnlyResponse messageOnlyResponse = (MessageOnlyResponse) response.body();
                // Success requires an HTTP success code, a parsed body and success == 1. Otherwise
                // the body's message, or null, goes to fromResponse along with a fixed default
                // text.
                if (!response.isSuccessful() || messageOnlyResponse == null || messageOnlyResponse.getSuccess() != 1) {
                    Function1 passwordErrorCallback = (Function1) this.holder;
                    ApiErrorHelper apiErrorLog = ApiErrorHelper.INSTANCE;
                    passwordErrorCallback.invoke(ApiErrorHelper.buildErrorMessage(response, messageOnlyResponse != null ? messageOnlyResponse.getMessage() : null, "Unable to update password"));
                    return;
                }
                Function1 passwordCallback = (Function1) this.target;
                String message2 = messageOnlyResponse.getMessage();
                // A null message is passed on as "".
                passwordCallback.invoke(message2 != null ? message2 : "");
                return;
            case 4:
                MessageOnlyResponse messageOnlyResponse2 = (MessageOnlyResponse) response.body();
                if (!response.isSuccessful() || messageOnlyResponse2 == null || messageOnlyResponse2.getSuccess() != 1) {
                    Function1 otpErrorCallback = (Function1) this.holder;
                    ApiErrorHelper apiErrorLog2 = ApiErrorHelper.INSTANCE;
                    otpErrorCallback.invoke(ApiErrorHelper.buildErrorMessage(response, messageOnlyResponse2 != null ? messageOnlyResponse2.getMessage() : null, "Unable to send OTP"));
                    return;
                }
                Function1 otpCallback = (Function1) this.target;
                String message3 = messageOnlyResponse2.getMessage();
                otpCallback.invoke(message3 != null ? message3 : "");
                return;
            case 5:
                MeResponse meResponse = (MeResponse) response.body();
                if (response.isSuccessful() && meResponse != null && meResponse.getSuccess() == 1 && meResponse.getData() != null) {
                    SyncAPIInterface api = SyncApiRepository.api;
                    // The profile is saved before the callback is invoked.
                    SyncApiRepository.saveUserProfile(meResponse.getData());
                    ((RecordRouteCallback) this.target).invoke(meResponse.getData());
                    return;
                } else {
                    Function1 routeQueryMapper = (Function1) this.holder;
                    ApiErrorHelper apiErrorLog3 = ApiErrorHelper.INSTANCE;
                    routeQueryMapper.invoke(ApiErrorHelper.buildErrorMessage(response, meResponse != null ? meResponse.getMessage() : null, "Unable to load profile"));
                    return;
                }
            case 6:
                MessageOnlyResponse messageOnlyResponse3 = (MessageOnlyResponse) response.body();
                if (!response.isSuccessful() || messageOnlyResponse3 == null || messageOnlyResponse3.getSuccess() != 1) {
                    DeleteAccountResultCallback deleteAccountResultCallback = (DeleteAccountResultCallback) this.holder;
                    ApiErrorHelper apiErrorLog4 = ApiErrorHelper.INSTANCE;
                    deleteAccountResultCallback.invoke(ApiErrorHelper.buildErrorMessage(response, messageOnlyResponse3 != null ? messageOnlyResponse3.getMessage() : null, "Unable to request account deletion"));
                    return;
                }
                // The preference is written only on success, and before the callback runs.
                AnalyticsLogger.putPref(Boolean.TRUE, "pref_account_deletion_requested");
                DeleteAccountResultCallback deleteAccountResultCallback2 = (DeleteAccountResultCallback) this.target;
                String message4 = messageOnlyResponse3.getMessage();
                deleteAccountResultCallback2.invoke(message4 != null ? message4 : "");
                return;
            case 7:
                MessageOnlyResponse messageOnlyResponse4 = (MessageOnlyResponse) response.body();
                if (response.isSuccessful() && messageOnlyResponse4 != null && messageOnlyResponse4.getSuccess() == 1) {
                    Function1 resetCallback = (Function1) this.target;
                    String message5 = messageOnlyResponse4.getMessage();
                    resetCallback.invoke(message5 != null ? message5 : "");
                    return;
                } else {
                    Function1 resetErrorCallback = (Function1) this.holder;
                    ApiErrorHelper apiErrorLog5 = ApiErrorHelper.INSTANCE;
                    resetErrorCallback.invoke(ApiErrorHelper.buildErrorMessage(response, messageOnlyResponse4 != null ? messageOnlyResponse4.getMessage() : null, "Unable to reset password"));
                    return;
                }
            case 8:
                MessageOnlyResponse messageOnlyResponse5 = (MessageOnlyResponse) response.body();
                if (!response.isSuccessful() || messageOnlyResponse5 == null || messageOnlyResponse5.getSuccess() != 1) {
                    Function1 lambdaDispatcher = (Function1) this.holder;
                    ApiErrorHelper apiErrorLog6 = ApiErrorHelper.INSTANCE;
                    lambdaDispatcher.invoke(ApiErrorHelper.buildErrorMessage(response, messageOnlyResponse5 != null ? messageOnlyResponse5.getMessage() : null, "Unable to update profile"));
                    return;
                }
                Function1 profileUpdateSuccessHandler = (Function1) this.target;
                String message6 = messageOnlyResponse5.getMessage();
                profileUpdateSuccessHandler.invoke(message6 != null ? message6 : "");
                return;
            default:
                VerifyOtpResponse verifyOtpResponse = (VerifyOtpResponse) response.body();
                if (response.isSuccessful() && verifyOtpResponse != null && verifyOtpResponse.getSuccess() == 1) {
                    VerifyOtpData data = verifyOtpResponse.getData();
                    // Besides success == 1, verified must equal Boolean.TRUE. A null data or
                    // verified value counts as failure and falls through to the error callback.
                    if (data != null ? Intrinsics.areEqual(data.getVerified(), Boolean.TRUE) : false) {
                        ((Function0) this.target).invoke();
                        return;
                    }
                }
                Function1 verifyErrorCallback = (Function1) this.holder;
                ApiErrorHelper apiErrorLog7 = ApiErrorHelper.INSTANCE;
                verifyErrorCallback.invoke(ApiErrorHelper.buildErrorMessage(response, verifyOtpResponse != null ? verifyOtpResponse.getMessage() : null, "Unable to verify OTP"));
                return;
        }
    }

    public ServiceCallbackHandler(Context context, zzkg logContext) {
        this.kind = 22;
        ku logger = new ku();
        try {
            TransportRuntime.initialize(context);
            TransportRuntime transport = TransportRuntime.getInstance();
            CCTDestination destination = CCTDestination.INSTANCE;
            logger.c = transport.newFactory(destination).getTransport("PLAY_BILLING_LIBRARY", zzkw.class, Encoding.of("proto"), new mc5(5));
        } catch (Throwable unused) {
            logger.b = true;
        }
        this.holder = logger;
        this.target = logContext;
    }

    /**
     * Written for the build: the submit SwitchRunnable 27 hands a task to, with its priority (the first
     * commit calls it on this class but lacks it). The task runs at once; the priority orders nothing here.
     */
    public void submitWithPriority(Task task, int priority) {
        task.run();
    }
}
