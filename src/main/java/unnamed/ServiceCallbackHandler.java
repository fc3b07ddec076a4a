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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralvedor.sync.network.SyncAPIInterface;
import com.ralvedor.sync.network.model.MeResponse;
import com.ralvedor.sync.network.model.MessageOnlyResponse;
import com.ralvedor.sync.network.model.VerifyOtpData;
import com.ralvedor.sync.network.model.VerifyOtpResponse;
import com.yandex.mobile.ads.banner.BannerAdEventListener;

import java.nio.charset.Charset;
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

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One class serving many unrelated roles, selected by kind. Which object sits in holder and which
 * in target depends on the constructor used, so every method casts them according to kind.
 */
public final class ServiceCallbackHandler implements l24, Callback, yp1, dv3, x23, c84, BannerAdEventListener, et, lq5 {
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
    public void b(g63 parsableByteArray) {
        jg4 tsDemuxState = (jg4) this.holder;
        SparseArray sparseArray = tsDemuxState.g;
        yz bitReader = (yz) this.target;
        // Proceeds only when the first value read is 0 and the next value has bit 128 set.
        // Anything else leaves the state untouched.
        if (parsableByteArray.t() != 0) {
            return;
        }
        if ((parsableByteArray.t() & 128) == 0) {
            return;
        }
        parsableByteArray.G(6);
        // Every entry is 4 bytes, so 12 remaining bytes give 3 entries. A remainder under 4 bytes
        // is ignored.
        int a = parsableByteArray.a() / 4;
        for (int i = 0; i < a; i++) {
            parsableByteArray.e(bitReader.b, 0, 4);
            bitReader.q(0);
            int i2 = bitReader.i(16);
            bitReader.t(3);
            // An entry whose number is 0 has no key to register; its 13 bits are skipped.
            if (i2 == 0) {
                bitReader.t(13);
            } else {
                int i3 = bitReader.i(13);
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
    public void d(byte[] bytes, int offset, int length, b84 options, wc0 output) {
        g63 data = (g63) this.target;
        // Limits reading to offset + length and starts at offset, so only the given slice is
        // parsed.
        data.D(bytes, offset + length);
        data.F(offset);
        ArrayList styles = new ArrayList<>();
        try {
            ct4.c(data);
        } catch (k63 e) {
            a75.h(e);
            return;
        }
        // Skip the rest of the header block.
        while (!TextUtils.isEmpty(data.h(g20.c))) {
        }
        ArrayList cues = new ArrayList<>();
        while (true) {
            int position = 0;
            // Block types: 0 end of input, 1 note, 2 style, 3 cue.
            int blockType = -1;
            while (blockType == -1) {
                // The offset is saved before the line is read so that F(position) below can
                // rewind. Each block handler then sees its first line again.
                position = data.b;
                String line = data.h(g20.c);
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
            data.F(position);
            if (blockType == 0) {
                // Reaching the end of input is the only path that hands the collected cues to
                // output.
                cy4.y(new po1(cues), options, output);
                return;
            }
            if (blockType == 1) {
                while (!TextUtils.isEmpty(data.h(g20.c))) {
                }
                continue;
            }
            if (blockType == 2) {
                // Style blocks are only honoured before the first cue, because each cue is built
                // against the styles gathered up to that point.
                if (cues.isEmpty()) {
                    // Consumes the "STYLE" line that the rewind above put back.
                    data.h(g20.c);
                    us4 cssParser = (us4) this.holder;
                    g63 cssData = cssParser.a;
                    StringBuilder builder = cssParser.b;
                    builder.setLength(0);
                    int blockStart = data.b;
                    while (!TextUtils.isEmpty(data.h(g20.c))) {
                    }
                    // The CSS reader covers the same bytes, but its limit is the blank line that
                    // ends the STYLE block, so it never reads into the cues that follow.
                    cssData.D(data.a, data.b);
                    cssData.F(blockStart);
                    ArrayList rules = new ArrayList<>();
                    while (true) {
                        us4.c(cssData);
                        String selector;
                        if (cssData.a() >= 5 && "::cue".equals(cssData.r(5, g20.c))) {
                            int selectorStart = cssData.b;
                            String prefix = us4.b(cssData, builder);
                            if (prefix != null) {
                                if ("{".equals(prefix)) {
                                    // A bare "::cue {" rewinds to before the brace so the "{"
                                    // check below reads it again. The empty selector then applies
                                    // to every cue.
                                    cssData.F(selectorStart);
                                    selector = "";
                                } else {
                                    if ("(".equals(prefix)) {
                                        int pos = cssData.b;
                                        int limit = cssData.c;
                                        byte[] source;
                                        int next;
                                        // Scans for the first ')' after the '('. The update clause
                                        // tests the byte at pos and then advances, so on a match
                                        // pos ends one past it. For "::cue(v.loud)" the scan stops
                                        // after ')' and the selector becomes "v.loud".
                                        for (int found = 0; pos < limit && found == 0; found = (char) source[pos] == ')' ? 1 : 0, pos = next) {
                                            source = cssData.a;
                                            next = pos + 1;
                                        }
                                        // Steps back onto the ')' so the substring leaves it out.
                                        // When no ')' exists, pos ends at limit minus one, and the
                                        // ")" check below rejects the selector.
                                        pos--;
                                        selector = cssData.r(pos - cssData.b, g20.c).trim();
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
                            int staticValue = hm4.a;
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
                                oh0.h(partCount <= parts.length);
                                String[] classNames = Arrays.copyOfRange(parts, 1, partCount);
                                style.c = new HashSet<>(Arrays.asList(classNames));
                            }
                        }
                        int blockDone = 0;
                        String token = null;
                        while (blockDone == 0) {
                            int tokenStart = cssData.b;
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
                                cssData.F(tokenStart);
                                us4.c(cssData);
                                String property = us4.a(cssData, builder);
                                if (!"".equals(property) && ":".equals(us4.b(cssData, builder))) {
                                    us4.c(cssData);
                                    StringBuilder valueBuilder = new StringBuilder();
                                    int valueDone = 0;
                                    while (true) {
                                        String value;
                                        if (valueDone == 0) {
                                            int valueStart = cssData.b;
                                            String part = us4.b(cssData, builder);
                                            if (part != null) {
                                                if (!"}".equals(part) && !";".equals(part)) {
                                                    valueBuilder.append(part);
                                                    continue;
                                                }
                                                // The ';' or '}' is put back for the terminator
                                                // check below. That check consumes ';' and leaves
                                                // '}' to close the rule.
                                                cssData.F(valueStart);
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
                                            int valueEnd = cssData.b;
                                            String terminator = us4.b(cssData, builder);
                                            // Any terminator other than ';' or '}' discards the
                                            // declaration without setting anything.
                                            if (!";".equals(terminator)) {
                                                if (!"}".equals(terminator)) {
                                                    break;
                                                }
                                                cssData.F(valueEnd);
                                            }
                                            if ("color".equals(property)) {
                                                style.f = t50.a(value, true);
                                                style.g = true;
                                                break;
                                            }
                                            if ("background-color".equals(property)) {
                                                style.h = t50.a(value, true);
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
                                                style.e = o60.J(value);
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
                                                Matcher matcher = us4.d.matcher(o60.J(value));
                                                if (!matcher.matches()) {
                                                    op3.I("WebvttCssParser", "Invalid font-size: '" + value + "'.");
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
                Charset charset = g20.c;
                String line = data.h(charset);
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
                        String nextLine = data.h(charset);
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

    public boolean f(nv4 key) {
        boolean containsKey;
        // Every map access locks holder, which the ky1 constructor sets to a plain Object.
        synchronized (this.holder) {
            containsKey = ((LinkedHashMap) ((ky1) this.target).c).containsKey(key);
        }
        return containsKey;
    }

    public p54 g(nv4 key) {
        p54 entry;
        // Unlike f and j, a null key throws here, before the lock is taken.
        key.getClass();
        synchronized (this.holder) {
            entry = ((ky1) this.target).C(key);
        }
        return entry;
    }

    public void h(p54 entry, ServiceCallbackHandler callbackHandler) {
        // A null entry throws on the calling thread rather than inside the executor.
        entry.getClass();
        ((xd) ((sv4) this.holder).a).execute(new yy(this, entry, callbackHandler, 20));
    }

    public void i(p54 entry, int i) {
        entry.getClass();
        ((xd) ((sv4) this.holder).a).execute(new j64((cc3) this.target, entry, false, i));
    }

    public p54 j(nv4 key) {
        p54 entry;
        synchronized (this.holder) {
            entry = ((ky1) this.target).G(key);
        }
        return entry;
    }

    /**
     * Both arguments must be non-null; getClass throws otherwise.
     */
    public ServiceCallbackHandler(cc3 owner, sv4 executorHolder) {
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
    public void onBillingSetupFinished(final ht result) {
        zzc.zzm("BillingClient", "Reconnection finished with result: " + result.a);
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

    public void q(ht result, long j) {
        try {
            zzka actionBuilder = zzkd.zza();
            actionBuilder.zze(4);
            actionBuilder.zza(zzjz.IN_APP_BILLING_RESULT_UPDATE_ACTION);
            // A null result still logs the action, just without result details.
            if (result != null) {
                zzjq resultBuilder = zzju.zza();
                resultBuilder.zzp(result.a);
                resultBuilder.zzb(result.c);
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
                return "Bounds{lower=" + (c02) this.target + " upper=" + (c02) this.holder + "}";
            default:
                return super.toString();
        }
    }

    public ServiceCallbackHandler(ky1 tokens) {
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
                    ((as1) ((i13) this.holder).c).accept(th);
                    break;
                } catch (Throwable th2) {
                    wf0.s(th2);
                    th = new v80(th, th2);
                    break;
                }
        }
        ((l24) this.target).onError(th);
    }

    @Override
    public void a(mw0 disposable) {
        switch (this.kind) {
            case 0:
                ((l24) this.target).a(disposable);
                return;
            default:
                ((l24) this.target).a(disposable);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // For kinds other than 0, the consumer runs before delivery. If it throws, the observer
        // gets onError instead and never onSuccess.
        switch (this.kind) {
            case 0:
                ((l24) this.target).onSuccess(obj);
                return;
            default:
                l24 observer = (l24) this.target;
                try {
                    ((xc0) ((i13) this.holder).c).accept(obj);
                } catch (Throwable th) {
                    wf0.s(th);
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
        mh0.q(scheduledFuture, "future");
        this.holder = scheduledFuture;
    }

    public ServiceCallbackHandler(jg4 tsDemuxState) {
        this.kind = 13;
        this.holder = tsDemuxState;
        // The 4-byte buffer holds exactly one entry as copied in b.
        this.target = new yz(new byte[4], 4);
    }

    @Override
    public lu4 m(View view, lu4 insets) {
        switch (this.kind) {
            case 14:
                kq4 parent = (kq4) this.holder;
                lu4 result = uo4.l(view, insets);
                // When result.a.r() is true, the result is returned unchanged.
                if (!result.a.r()) {
                    Rect rect = (Rect) this.target;
                    rect.left = result.b();
                    rect.top = result.d();
                    rect.right = result.c();
                    rect.bottom = result.a();
                    int childCount = parent.getChildCount();
                    // Each side keeps the smallest value any child reports. For example, a parent
                    // top of 50 with children reporting 0 and 50 gives a top of 0.
                    for (int i = 0; i < childCount; i++) {
                        lu4 childInsets = uo4.b(parent.getChildAt(i), result);
                        rect.left = Math.min(childInsets.b(), rect.left);
                        rect.top = Math.min(childInsets.d(), rect.top);
                        rect.right = Math.min(childInsets.c(), rect.right);
                        rect.bottom = Math.min(childInsets.a(), rect.bottom);
                    }
                    result = result.f(rect.left, rect.top, rect.right, rect.bottom);
                }
                return result;
            default:
                // The paddings in r2 are fixed base values. Each inset pass adds the inset to the
                // same base, so repeated passes don't stack.
                r2 padding = (r2) this.holder;
                int startPadding = padding.a;
                int endPadding = padding.b;
                int bottomPadding = padding.c;
                iu4 insetsImpl = insets.a;
                c02 systemInsets = insetsImpl.h(519);
                c02 extraInsets = insetsImpl.h(32);
                ku owner = (ku) this.target;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) owner.c;
                int insetTop = systemInsets.b;
                int insetRight = systemInsets.c;
                int insetLeft = systemInsets.a;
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
                    paddingBottom = (bottomSheetBehavior.x = insets.a()) + bottomPadding;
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
                    bottomSheetBehavior.o = extraInsets.d;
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
        this.target = c02.d(bounds.getLowerBound());
        this.holder = c02.d(bounds.getUpperBound());
    }

    /**
     * Kind 16 creates the buffer and CSS reader that d uses. Kind 19 puts the same empty list in
     * both fields. Other kinds leave both null.
     */
    public ServiceCallbackHandler(int i) {
        this.kind = i;
        switch (i) {
            case 16:
                this.target = new g63();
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
        AppSettings.loadedKey = "";
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable((ActionCallback) this.holder, 1));
    }

    @Override
    public void onSuccess(String body) {
        DialogUtils.isLoading = false;
        String requestKey = (String) this.target;
        try {
            JSONObject data = new JSONObject(body).optJSONObject("data");
            // A missing "data" object also clears loadedKey, but the callback below still fires.
            if (data == null) {
                AppSettings.loadedKey = "";
            } else {
                String previousAdId = AppSettings.adId;
                String adId = data.optString("ad_id", "");
                adId.getClass();
                AppSettings.adId = adId;
                String campaignId = data.optString("campaign_id", "");
                campaignId.getClass();
                AppSettings.campaignId = campaignId;
                String name = data.optString("name", "");
                name.getClass();
                ArrayList arrayList = new ArrayList();
                JSONArray adsArray = data.optJSONArray("android_text_ads");
                if (adsArray == null) {
                    adsArray = new JSONArray();
                }
                // Array entries that aren't objects are skipped, and absent fields default to "".
                p02 it = id5.G(0, adsArray.length()).iterator();
                while (it.d) {
                    JSONObject adObject = adsArray.optJSONObject(it.nextInt());
                    if (adObject != null) {
                        arrayList.add(adObject);
                    }
                }
                ArrayList arrayList2 = new ArrayList(n50.d0(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    JSONObject jSONObject = (JSONObject) it2.next();
                    jSONObject.getClass();
                    arrayList2.add(new TextAd(Objects.requireNonNull(jSONObject.optString("text_ad_id", "")), Objects.requireNonNull(jSONObject.optString("text", "")), Objects.requireNonNull(jSONObject.optString("redirect_url", "")), Objects.requireNonNull(jSONObject.optString("icon_url", ""))));
                }
                ArrayList arrayList3 = new ArrayList();
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    // Ads with empty text are dropped.
                    if (((TextAd) next).text.length() > 0) {
                        arrayList3.add(next);
                    }
                }
                AppSettings.textAds = arrayList3;
                // The key is recorded only after every field has been parsed.
                AppSettings.loadedKey = requestKey;
            }
        } catch (Exception e) {
            // Fields assigned before the exception keep their new values; only loadedKey is reset.
            AppSettings.loadedKey = "";
            e.getMessage();
        }
        // Posted with 0 on every path through the try, including when "data" was missing or
        // parsing threw.
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable((ActionCallback) this.holder, 0));
    }

    public ServiceCallbackHandler(kq4 parent) {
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
                UpdatePasswordCallback updatePasswordCallback = (UpdatePasswordCallback) this.holder;
                ApiErrorLog apiErrorLog = ApiErrorHelper.errorLog;
                updatePasswordCallback.invoke(ApiErrorHelper.fromThrowable(th));
                return;
            case 4:
                SendOtpCallback sendOtpCallback = (SendOtpCallback) this.holder;
                ApiErrorLog apiErrorLog2 = ApiErrorHelper.errorLog;
                sendOtpCallback.invoke(ApiErrorHelper.fromThrowable(th));
                return;
            case 5:
                RouteQueryMapper routeQueryMapper = (RouteQueryMapper) this.holder;
                ApiErrorLog apiErrorLog3 = ApiErrorHelper.errorLog;
                routeQueryMapper.invoke(ApiErrorHelper.fromThrowable(th));
                return;
            case 6:
                DeleteAccountResultCallback deleteAccountResultCallback = (DeleteAccountResultCallback) this.holder;
                ApiErrorLog apiErrorLog4 = ApiErrorHelper.errorLog;
                deleteAccountResultCallback.invoke(ApiErrorHelper.fromThrowable(th));
                return;
            case 7:
                ResultMessageCallback resetCallback = (ResultMessageCallback) this.holder;
                ApiErrorLog apiErrorLog5 = ApiErrorHelper.errorLog;
                resetCallback.invoke(ApiErrorHelper.fromThrowable(th));
                return;
            case 8:
                LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) this.holder;
                ApiErrorLog apiErrorLog6 = ApiErrorHelper.errorLog;
                lambdaDispatcher.invoke(ApiErrorHelper.fromThrowable(th));
                return;
            default:
                ResultMessageCallback verifyCallback = (ResultMessageCallback) this.holder;
                ApiErrorLog apiErrorLog7 = ApiErrorHelper.errorLog;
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
                    UpdatePasswordCallback passwordErrorCallback = (UpdatePasswordCallback) this.holder;
                    ApiErrorLog apiErrorLog = ApiErrorHelper.errorLog;
                    passwordErrorCallback.invoke(ApiErrorHelper.fromResponse(response, messageOnlyResponse != null ? messageOnlyResponse.getMessage() : null, "Unable to update password"));
                    return;
                }
                UpdatePasswordCallback passwordCallback = (UpdatePasswordCallback) this.target;
                String message2 = messageOnlyResponse.getMessage();
                // A null message is passed on as "".
                passwordCallback.invoke(message2 != null ? message2 : "");
                return;
            case 4:
                MessageOnlyResponse messageOnlyResponse2 = (MessageOnlyResponse) response.body();
                if (!response.isSuccessful() || messageOnlyResponse2 == null || messageOnlyResponse2.getSuccess() != 1) {
                    SendOtpCallback otpErrorCallback = (SendOtpCallback) this.holder;
                    ApiErrorLog apiErrorLog2 = ApiErrorHelper.errorLog;
                    otpErrorCallback.invoke(ApiErrorHelper.fromResponse(response, messageOnlyResponse2 != null ? messageOnlyResponse2.getMessage() : null, "Unable to send OTP"));
                    return;
                }
                SendOtpCallback otpCallback = (SendOtpCallback) this.target;
                String message3 = messageOnlyResponse2.getMessage();
                otpCallback.invoke(message3 != null ? message3 : "");
                return;
            case 5:
                MeResponse meResponse = (MeResponse) response.body();
                if (response.isSuccessful() && meResponse != null && meResponse.getSuccess() == 1 && meResponse.getData() != null) {
                    SyncAPIInterface api = SyncApiRepository.api;
                    // The profile is saved before the callback is invoked.
                    SyncApiRepository.saveProfile(meResponse.getData());
                    ((RecordRouteCallback) this.target).invoke(meResponse.getData());
                    return;
                } else {
                    RouteQueryMapper routeQueryMapper = (RouteQueryMapper) this.holder;
                    ApiErrorLog apiErrorLog3 = ApiErrorHelper.errorLog;
                    routeQueryMapper.invoke(ApiErrorHelper.fromResponse(response, meResponse != null ? meResponse.getMessage() : null, "Unable to load profile"));
                    return;
                }
            case 6:
                MessageOnlyResponse messageOnlyResponse3 = (MessageOnlyResponse) response.body();
                if (!response.isSuccessful() || messageOnlyResponse3 == null || messageOnlyResponse3.getSuccess() != 1) {
                    DeleteAccountResultCallback deleteAccountResultCallback = (DeleteAccountResultCallback) this.holder;
                    ApiErrorLog apiErrorLog4 = ApiErrorHelper.errorLog;
                    deleteAccountResultCallback.invoke(ApiErrorHelper.fromResponse(response, messageOnlyResponse3 != null ? messageOnlyResponse3.getMessage() : null, "Unable to request account deletion"));
                    return;
                }
                // The preference is written only on success, and before the callback runs.
                AnalyticsLogger.savePreference(Boolean.TRUE, "pref_account_deletion_requested");
                DeleteAccountResultCallback deleteAccountResultCallback2 = (DeleteAccountResultCallback) this.target;
                String message4 = messageOnlyResponse3.getMessage();
                deleteAccountResultCallback2.invoke(message4 != null ? message4 : "");
                return;
            case 7:
                MessageOnlyResponse messageOnlyResponse4 = (MessageOnlyResponse) response.body();
                if (response.isSuccessful() && messageOnlyResponse4 != null && messageOnlyResponse4.getSuccess() == 1) {
                    ResultMessageCallback resetCallback = (ResultMessageCallback) this.target;
                    String message5 = messageOnlyResponse4.getMessage();
                    resetCallback.invoke(message5 != null ? message5 : "");
                    return;
                } else {
                    ResultMessageCallback resetErrorCallback = (ResultMessageCallback) this.holder;
                    ApiErrorLog apiErrorLog5 = ApiErrorHelper.errorLog;
                    resetErrorCallback.invoke(ApiErrorHelper.fromResponse(response, messageOnlyResponse4 != null ? messageOnlyResponse4.getMessage() : null, "Unable to reset password"));
                    return;
                }
            case 8:
                MessageOnlyResponse messageOnlyResponse5 = (MessageOnlyResponse) response.body();
                if (!response.isSuccessful() || messageOnlyResponse5 == null || messageOnlyResponse5.getSuccess() != 1) {
                    LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) this.holder;
                    ApiErrorLog apiErrorLog6 = ApiErrorHelper.errorLog;
                    lambdaDispatcher.invoke(ApiErrorHelper.fromResponse(response, messageOnlyResponse5 != null ? messageOnlyResponse5.getMessage() : null, "Unable to update profile"));
                    return;
                }
                ProfileUpdateSuccessHandler profileUpdateSuccessHandler = (ProfileUpdateSuccessHandler) this.target;
                String message6 = messageOnlyResponse5.getMessage();
                profileUpdateSuccessHandler.invoke(message6 != null ? message6 : "");
                return;
            default:
                VerifyOtpResponse verifyOtpResponse = (VerifyOtpResponse) response.body();
                if (response.isSuccessful() && verifyOtpResponse != null && verifyOtpResponse.getSuccess() == 1) {
                    VerifyOtpData data = verifyOtpResponse.getData();
                    // Besides success == 1, verified must equal Boolean.TRUE. A null data or
                    // verified value counts as failure and falls through to the error callback.
                    if (data != null ? AnalyticsLogger.areEqual(data.getVerified(), Boolean.TRUE) : false) {
                        ((ActionCallback) this.target).invoke();
                        return;
                    }
                }
                ResultMessageCallback verifyErrorCallback = (ResultMessageCallback) this.holder;
                ApiErrorLog apiErrorLog7 = ApiErrorHelper.errorLog;
                verifyErrorCallback.invoke(ApiErrorHelper.fromResponse(response, verifyOtpResponse != null ? verifyOtpResponse.getMessage() : null, "Unable to verify OTP"));
                return;
        }
    }

    public ServiceCallbackHandler(Context context, zzkg logContext) {
        this.kind = 22;
        ku logger = new ku();
        try {
            pf4.b(context);
            pf4 transport = pf4.a();
            tw destination = tw.e;
            logger.c = transport.c(destination).a("PLAY_BILLING_LIBRARY", new j31("proto"), new mc5(5));
        } catch (Throwable unused) {
            logger.b = true;
        }
        this.holder = logger;
        this.target = logContext;
    }
}
