package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.media3.common.util.Consumer;

import com.ralvedor.entity.LocationRecord;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.internal.Util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Assorted helpers: serial descriptor building, track distance and speed
 * formatting, container sniffing, Cache-Control parsing, cue output and
 * UTF-8 encoding.
 */
public abstract class MiscUtils {
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final int[] supportedTypes = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
    public static final sy4 bufferPool;

    static {
        bufferPool = new sy4(24);
    }

    /**
     * Encodes a string into the given buffer.
     */
    public abstract int encodeInto(String str, byte[] bArr, int i, int i2);

    /**
     * Decodes a string from the given range of the buffer.
     */
    public abstract String decodeString(byte[] bArr, int i, int i2);

    public static volatile boolean isReady;

    /**
     * Encodes a string as UTF-8 into the provided byte array at the given index.
     *
     * @param str         The string to encode.
     * @param bArr        The backing byte array.
     * @param i           Index to start writing into the byte array.
     * @param i2          Length limit checked against the encoded size.
     * @return The new index position after writing.
     * @throws ArrayIndexOutOfBoundsException If the buffer is too small.
     */
    public static int writeUtf8(String str, byte[] bArr, int i, int i2) {
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = str.getBytes(charset);
        if (bytes.length <= i2) {
            System.arraycopy(bytes, 0, bArr, i, bytes.length);
            return i + bytes.length;
        }
        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
    }

    public abstract float readWeight(mm2 mm2Var);

    public static final sw3 buildStructureDescriptor(String str, q65 structureKind, qw3[] typeParamDescriptors, Function1 block) {
        if (!StringsKt.isBlank(str)) {
            if (!structureKind.equals(n74.g)) {
                u20 u20Var = new u20(str);
                block.invoke(u20Var);
                return new sw3(str, structureKind, u20Var.b.size(), ArraysKt.toList(typeParamDescriptors), u20Var);
            }
            Intrinsics.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        Intrinsics.throwIllegalArgument("Blank serial names are prohibited");
        return null;
    }

    public static sw3 createStructureDescriptor(String serialName, q65 kind, qw3[] typeParams) {
        if (!StringsKt.isBlank(serialName)) {
            if (!kind.equals(n74.g)) {
                u20 builder = new u20(serialName);
                return new sw3(serialName, kind, builder.b.size(), ArraysKt.toList(typeParams), builder);
            }
            Intrinsics.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        Intrinsics.throwIllegalArgument("Blank serial names are prohibited");
        return null;
    }

    public abstract void writeWeight(mm2 mm2Var, float v);

    public static float computePace(long durationMillis, float distanceMeters) {
        if (durationMillis <= 0L) return 0f;
        float distance = distanceMeters >= 0f ? distanceMeters : 0f;
        float seconds = durationMillis / 1000f;
        if (seconds <= 0f) return 0f;
        return distance / seconds;
    }

    public static float distanceOfPoints(List<LocationPointData> points) {
        ArrayList<Pair> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
        for (LocationPointData hp3Var : points) {
            pairs.add(new Pair(hp3Var.latitude, hp3Var.longitude));
        }
        return sumSegmentDistances(pairs);
    }

    public static float sumSegmentDistances(ArrayList<Pair> pairs) {
        float sum = 0f;
        try {
            for (int i = 0; i < pairs.size(); i++) {
                int next = i + 1;
                if (next < pairs.size()) {
                    Pair a = pairs.get(i);
                    Pair b = pairs.get(next);
                    float[] results = new float[1];
                    Location.distanceBetween(
                            ((Number) a.getFirst()).doubleValue(),
                            ((Number) a.getSecond()).doubleValue(),
                            ((Number) b.getFirst()).doubleValue(),
                            ((Number) b.getSecond()).doubleValue(),
                            results);
                    sum += results[0];
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sum;
    }

    public static float distanceOfRecords(ArrayList<LocationRecord> records) {
        ArrayList<Pair> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(records, 10));
        for (LocationRecord record : records) {
            pairs.add(new Pair(record.getLatitude(), record.getLongitude()));
        }
        return sumSegmentDistances(pairs);
    }

    public static void requireNonNegative(long value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
    }

    public static byte[] doubleBlock(byte[] b) {
        if (b.length != 16) {
            Intrinsics.throwIllegalArgument("value must be a block.");
            return null;
        }

        byte[] tweak = new byte[16];
        for (int i = 0; i < 16; i++) {
            tweak[i] = (byte) ((b[i] << 1) & 0xFE);
            if (i < (16 - 1)) {
                tweak[i] |= (byte) ((b[i + 1] >> 7) & 0x01);
            }
        }
        tweak[15] ^= (byte) ((b[0] >> 7) & 0x87);
        return tweak;
    }

    /**
     * Returns the number of bytes the string takes when encoded as UTF-8.
     */
    public int utf8Length(String str) {
        int length = str.length();
        int i;
        // Skip the leading ASCII run.
        for (i = 0; i < length && str.charAt(i) < '\u0080'; i++) {}
        int utf8Length = length;
        while (i < length) {
            char ch = str.charAt(i);
            if (ch < '\u0800') {
                utf8Length += (127 - ch) >>> 31;
                i++;
                continue;
            }
            try {
                utf8Length += ads_mobile_sdk.sm3.a(str, i);
            } catch (df5 df) {
                return str.getBytes(StandardCharsets.UTF_8).length;
            }
            break;
        }
        if (utf8Length >= length) {
            return utf8Length;
        }
        Intrinsics.throwIllegalArgument("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        return 0;
    }

    public static final ExecutorService createThreadPool(boolean daemon) {
        ThreadFactory threadFactory = new z90(daemon);
        int poolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        ExecutorService executor = Executors.newFixedThreadPool(poolSize, threadFactory);
        return executor;
    }

    public static String escapeBytes(nw bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte c = bytes.b(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\u000B':
                    sb.append("\\v");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\u0007':
                    sb.append("\\a");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\"':
                    sb.append("\\\"");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                default:
                    if (c < 32 || c > 126) {
                        sb.append('\\');
                        sb.append((char) (((c >>> 6) & 0x3) + 48));
                        sb.append((char) (((c >>> 3) & 0x7) + 48));
                        sb.append((char) ((c & 0x7) + 48));
                    } else {
                        sb.append((char) c);
                    }
            }
        }
        return sb.toString();
    }

    public static View findDescendantView(int id, View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = viewGroup.getChildAt(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public static String formatDuration(long durationMs) {
        long totalSeconds = durationMs / 1000;
        long safeSeconds = totalSeconds < 0 ? 0 : totalSeconds;
        long hours = safeSeconds / 3600;
        long minutes = (safeSeconds % 3600) / 60;
        long seconds = safeSeconds % 60;

        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%dh %dm", hours, minutes);
        } else if (minutes > 0) {
            return String.format(Locale.ENGLISH, "%dm %ds", minutes, seconds);
        } else {
            return String.format(Locale.ENGLISH, "%ds", seconds);
        }
    }

    public static String formatDistance(float meters, boolean useMiles) {
        float safeMeters = meters >= 0f ? meters : 0f;
        float value = useMiles ? safeMeters / 1609.34f : safeMeters / 1000f;
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    public static String formatSpeed(float metersPerSecond, boolean useMph) {
        float safeSpeed = metersPerSecond >= 0f ? metersPerSecond : 0f;
        float value = useMph ? safeSpeed * 3600f / 1609.34f : safeSpeed * 3.6f;
        return String.format(Locale.ENGLISH, "%.1f", value);
    }

    /**
     * Returns the last element of the progression that starts at {@code from},
     * moves toward {@code to} by {@code step} and does not pass {@code to}.
     */
    public static final int alignToStep(int from, int to, int step) {
        int diff;
        if (step > 0) {
            if (from >= to) {
                return to;
            }
            int rem = to % step;
            if (rem < 0) {
                rem += step;
            }
            int fromRem = from % step;
            if (fromRem < 0) {
                fromRem += step;
            }
            diff = (rem - fromRem) % step;
            if (diff < 0) {
                diff += step;
            }
            return to - diff;
        } else if (step < 0) {
            if (from <= to) {
                return to;
            }
            int absStep = -step;
            int fromRem = from % absStep;
            if (fromRem < 0) {
                fromRem += absStep;
            }
            int toRem = to % absStep;
            if (toRem < 0) {
                toRem += absStep;
            }
            diff = (fromRem - toRem) % absStep;
            if (diff < 0) {
                diff += absStep;
            }
            return to + diff;
        } else {
            Intrinsics.throwIllegalArgument("Step is zero.");
            return 0;
        }
    }

    public static boolean isSupportedType(int type, boolean allowHeif) {
        if (type >>> 8 == 3368816) return true;
        if (type == 1751476579 && allowHeif) return true;
        for (int supported : supportedTypes) {
            if (supported == type) return true;
        }
        return false;
    }

    public static void observeWith(g33 g33Var, md mdVar, Function1 function1) {
        g33Var.a(mdVar, new lj1(function1));
    }

    public static void emitCueAt(CueSource timeline, int index, Consumer consumer) {
        long startTime = timeline.getEventTime(index);
        List cues = timeline.getCues(startTime);
        if (cues.isEmpty()) return;

        int nextIndex = index + 1;
        if (index == timeline.getEventTimeCount() - 1) {
            throw new IllegalStateException();
        } else {
            long duration = timeline.getEventTime(nextIndex) - timeline.getEventTime(index);
            if (duration > 0L) {
                consumer.accept(new xh0(cues, startTime, duration));
            }
        }
    }

    public static int combineOffsets(int code, int insertionOffset, int insertionPreLength, int insertionInPostLength) {
        return code + insertionOffset - insertionPreLength + insertionInPostLength;
    }

    public static bx parseCacheControl(Headers headers) {
        String code = null;
        boolean supportsCaching = true;
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;

        int size = headers.size();
        for (int i = 0; i < size; i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if (name.equalsIgnoreCase("Cache-Control")) {
                if (code != null) {
                    supportsCaching = false;
                } else {
                    code = value;
                }
            } else if (name.equalsIgnoreCase("Pragma")) {
                supportsCaching = false;
            } else {
                continue;
            }

            String directive;
            int pos = 0;
            int limit = value.length();
            while (pos < limit) {
                int tokenStart = pos;
                while (tokenStart < limit && !StringsKt.contains("=,;", value.charAt(tokenStart), false)) {
                    tokenStart++;
                }
                directive = StringsKt.trim(value.substring(pos, tokenStart)).toString();

                String parameter;
                if (tokenStart == value.length() || value.charAt(tokenStart) == ',' || value.charAt(tokenStart) == ';') {
                    pos = tokenStart + 1;
                    parameter = null;
                } else {
                    pos = tokenStart + 1;
                    byte[] sharedBytes = Util.EMPTY_BYTE_ARRAY;
                    // Skip spaces and tabs after '='.
                    while (pos < limit) {
                        char ch = value.charAt(pos);
                        if (ch != ' ' && ch != '\t') {
                            break;
                        }
                        pos++;
                    }
                    if (pos < value.length() && value.charAt(pos) == '\"') {
                        int valueLength = pos + 1;
                        int valueEnd = StringsKt.indexOf(value, '\"', valueLength, false);
                        parameter = value.substring(valueLength, valueEnd);
                        pos = valueEnd + 1;
                    } else {
                        int paramEnd = pos;
                        while (paramEnd < limit && !StringsKt.contains(",;", value.charAt(paramEnd), false)) {
                            paramEnd++;
                        }
                        parameter = StringsKt.trim(value.substring(pos, paramEnd)).toString();
                        pos = paramEnd;
                    }
                }

                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directive)) {
                    maxAgeSeconds = Util.toNonNegativeInt(parameter, -1);
                } else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = Util.toNonNegativeInt(parameter, -1);
                } else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directive)) {
                    maxStaleSeconds = Util.toNonNegativeInt(parameter, Integer.MAX_VALUE);
                } else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFreshSeconds = Util.toNonNegativeInt(parameter, -1);
                } else if ("only-if-cached".equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(directive)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(directive)) {
                    immutable = true;
                }
            }
        }

        return new bx(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds,
                isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds,
                onlyIfCached, noTransform, immutable,
                supportsCaching ? code : null
        );
    }

    public static boolean isOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text, int selection, int endSelection) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder spannable = text != null ? new SpannableStringBuilder(text) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannable);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selection);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", endSelection);
    }

    public static l34 sniffContainer(k81 input, boolean variantA, boolean variantB) {
        long length = input.getLength();
        boolean hasKnownLength = length != -1L;
        int limit = (int) (hasKnownLength && length <= 4096L ? length : 4096L);

        g63 parsableByteArray = new g63(64);
        int bytesConsumed = 0;
        boolean isVariantA = false;

        boolean foundImpl = false;

        while (bytesConsumed < limit) {
            parsableByteArray.C(8);
            if (!input.peekFully(parsableByteArray.a, 0, 8, true)) break;

            long box_length = parsableByteArray.v();
            int box_type = parsableByteArray.g();
            int header_length = 8;

            if (box_length == 1L) {
                input.peekFully(parsableByteArray.a, 8, 8);
                parsableByteArray.E(16);
                box_length = parsableByteArray.n();
                header_length = 16;
            } else if (box_length == 0L) {
                long end = input.getLength();
                if (end != -1L) {
                    box_length = end - input.getPeekPosition() + 8;
                }
            }

            if (box_length < header_length) return new cr1(12);

            bytesConsumed += header_length;

            if (box_type == 1836019574) { // moov
                limit += (int) box_length;
                if (hasKnownLength && limit > length) {
                    limit = (int) length;
                }
                continue;
            }

            if (box_type == 1836019558 || box_type == 1836475768) { // moof, mvex
                foundImpl = true;
                break;
            }

            if (box_type == 1835295092) { // mdat
                isVariantA = true;
            }

            if (bytesConsumed + box_length - header_length >= limit) {
                break;
            }

            int box_data_length = (int) (box_length - header_length);
            bytesConsumed += box_data_length;

            if (box_type == 1718909296) { // ftyp
                if (box_data_length < 8) {
                    return new cr1(12);
                }

                parsableByteArray.C(box_data_length);
                input.peekFully(parsableByteArray.a, 0, box_data_length);
                if (isSupportedType(parsableByteArray.g(), variantB)) {
                    isVariantA = true;
                }

                parsableByteArray.G(4); // minor_version
                int numCompatibleBrands = parsableByteArray.a() / 4;

                int[] inferredTypes = null;

                if (!isVariantA && numCompatibleBrands > 0) {
                    inferredTypes = new int[numCompatibleBrands];

                    for (int i = 0; i < numCompatibleBrands; i++) {
                        int brand = parsableByteArray.g();
                        inferredTypes[i] = brand;
                        if (isSupportedType(brand, variantB)) {
                            isVariantA = true;
                            break;
                        }
                    }
                }

                if (!isVariantA) {
                    mm1 result = new mm1(24);
                    if (inferredTypes != null) {
                        if (inferredTypes.length == 0) {
                            return result;
                        }
                        Arrays.copyOf(inferredTypes, inferredTypes.length);
                    }
                    return result;
                }
            } else {
                if (box_data_length != 0) {
                    input.advancePeekPosition(box_data_length);
                }
            }
        }

        if (!isVariantA) {
            return k11.h;
        }

        if (variantA == foundImpl) return null;

        return foundImpl ? kg3.g : kg3.h;
    }

    public static void emitCuesBetween(CueSource timeline, b84 range, Consumer consumer) {
        long startTimeUs = range.b;
        int firstIndexIncl;
        boolean hasStartCue = false;

        if (startTimeUs == -9223372036854775807L) {
            firstIndexIncl = 0;
        } else {
            firstIndexIncl = timeline.getNextEventTimeIndex(startTimeUs);
            if (firstIndexIncl == -1) {
                firstIndexIncl = timeline.getEventTimeCount();
            }

            if (firstIndexIncl > 0 && timeline.getEventTime(firstIndexIncl - 1) == startTimeUs) {
                firstIndexIncl -= 1;
            }
        }

        if (startTimeUs != -9223372036854775807L && firstIndexIncl < timeline.getEventTimeCount()) {
            List cues = timeline.getCues(startTimeUs);
            long cueEnd = timeline.getEventTime(firstIndexIncl);

            if (!cues.isEmpty() && range.b < cueEnd) {
                consumer.accept(new xh0(cues, range.b, cueEnd - range.b));
                hasStartCue = true;
            }
        }

        for (int i = firstIndexIncl; i < timeline.getEventTimeCount(); i++) {
            emitCueAt(timeline, i, consumer);
        }

        if (!range.a) return;

        int index = hasStartCue ? firstIndexIncl - 1 : firstIndexIncl;

        for (int j = 0; j < index; j++) {
            emitCueAt(timeline, j, consumer);
        }

        if (hasStartCue) {
            consumer.accept(new xh0(timeline.getCues(startTimeUs), timeline.getEventTime(index), startTimeUs - timeline.getEventTime(index)));
        }
    }
}
