/*
 * Bundles many small, unrelated strategy interfaces into one class, so a single instance can serve
 * as any of them. The static constants are shared instances that differ only in their kind number.
 * Only createCipherOrMac and supportsFormat read kind, so every other method behaves the same for
 * all instances. The subtitle methods share one table of eight MIME types: supportsFormat (for any
 * kind but 6) accepts the same types that getCueReplacementBehavior and createParser handle. Kind
 * 6 of supportsFormat matches the five metadata types that createDecoder builds. The codec methods
 * pass streams through unchanged, and the extractor-output methods reject every call.
 */
package unnamed;

import androidx.media3.common.Format;

import com.google.firebase.components.ComponentRegistrar;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLSocket;

public final class CompositeCodecFactory implements MessageCodec, Consumer, SocketAdapterFactory, MenuPresenterCallback, EngineFactory, SubtitleParserFactory, ComponentFactory, MetadataDecoderFactory, ByteBufferWriter, TimeSource, ExtractorOutput {
    /**
     * Shared instances keyed by kind; IDENTITY_FIVE and IDENTITY_FIVE_ALT carry the same kind but
     * are separate objects, so a reference comparison tells them apart.
     */
    public static final CompositeCodecFactory IDENTITY_ONE = new CompositeCodecFactory(1);
    public static final CompositeCodecFactory IDENTITY_TWO = new CompositeCodecFactory(2);
    public static final CompositeCodecFactory IDENTITY_THREE = new CompositeCodecFactory(3);
    public static final CompositeCodecFactory IDENTITY_FOUR = new CompositeCodecFactory(4);
    public static final CompositeCodecFactory IDENTITY_FIVE = new CompositeCodecFactory(5);
    public static final CompositeCodecFactory IDENTITY_FIVE_ALT = new CompositeCodecFactory(5);
    public static final CompositeCodecFactory IDENTITY_SIX = new CompositeCodecFactory(6);
    public static final NoOpHandler NO_OP_ONE = new NoOpHandler(1);
    public static final NoOpHandler NO_OP_ZERO = new NoOpHandler(0);
    public static final CompositeCodecFactory IDENTITY_EIGHT = new CompositeCodecFactory(8);
    public static final CompositeCodecFactory IDENTITY_NINE = new CompositeCodecFactory(9);

    /**
     * Read only by createCipherOrMac, where 25 yields a Cipher, and by supportsFormat, where 6
     * selects the metadata types.
     */
    public final int kind;

    public CompositeCodecFactory(int i) {
        this.kind = i;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // Matches on the runtime class name's prefix only, so a subclass declared in another
        // package does not match even if it extends a class from this package.
        return StringMatching.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean z) {
    }

    /**
     * Returns 2 for dvbsubs, pgs, x-mp4-vtt and tx3g, and 1 for SSA, WebVTT, SubRip and TTML. Any
     * other type, including a null sampleMimeType, goes to the illegal-argument helper with the
     * type in the message.
     */
    @Override
    public int getCueReplacementBehavior(Format format) {
        String str = format.sampleMimeType;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    return 2;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                case "text/vtt":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                default:
                    break;
            }
        }
        ArgumentChecks.throwIllegalArgument(StringsKt.concat("Unsupported MIME type: ", str));
        return 0;
    }

    @Override
    public Object createCipherOrMac(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Kind 25 builds a Cipher and every other kind a Mac. A null provider uses the default JCA
        // provider lookup, otherwise the given provider is asked; an unknown algorithm surfaces as
        // the getInstance exception.
        switch (kind) {
            case 25:
                return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
            default:
                return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
        }
    }

    @Override
    public SocketAdapter findOpenSslSocket(SSLSocket socket) throws NoSuchMethodException {
        Class<?> cls;
        Class<?> socketClass = cls = socket.getClass();
        // Walks up from the socket's own class to the first class whose simple name is
        // OpenSSLSocketImpl; for a subclass of it, the adapter is built on OpenSSLSocketImpl
        // itself, not on the subclass.
        while (!cls.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            // The chain ran out without a match; the failure message names the socket's original
            // class, kept in socketClass, not the last class checked.
            if (cls == null) {
                Requirements.fail(PreferenceStore.prefixed(socketClass, "No OpenSSLSocketImpl superclass of socket of type "));
                return null;
            }
        }
        return new ReflectiveSocketAdapter(cls);
    }

    @Override
    public void endTracks() {
        // This output accepts no tracks: endTracks, seekMap and track all throw
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * Builds a fresh decoder on each call for the five metadata MIME types that supportsFormat
     * accepts under kind 6; anything else, null included, goes to the illegal-argument helper.
     */
    public MetadataDecoder createDecoder(Format format) {
        String str = format.sampleMimeType;
        if (str != null) {
            switch (str) {
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new EventMessageDecoder();
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/vnd.dvb.ait":
                    return new AppInfoTableDecoder();
                default:
                    break;
            }
        }
        ArgumentChecks.throwIllegalArgument(StringsKt.concat("Attempted to create decoder for unsupported MIME type: ", str));
        return null;
    }

    @Override
    public InputStream decompress(CodecInputStream input) {
        // Identity encoding, in line with getMessageEncoding: the same stream object is handed
        // back.
        return input;
    }

    /**
     * Creates a new parser on every call; the format's initializationData reaches only the DVB,
     * tx3g and SSA parsers.
     */
    @Override
    public SubtitleParser createParser(Format format) {
        String str = format.sampleMimeType;
        List list = format.initializationData;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                    return new DvbParser(list);
                case "application/pgs":
                    return new MultiModeHolder(18);
                case "application/x-mp4-vtt":
                    // The x-mp4-vtt case returns an AuthListener that is given a fresh
                    // ParsableByteArray as its sampleData first.
                    AuthListener sniImplementation = new AuthListener();
                    sniImplementation.sampleData = new ParsableByteArray();
                    return sniImplementation;
                case "application/x-quicktime-tx3g":
                    return new Tx3gParser(list);
                case "text/x-ssa":
                    return new SsaParser(list);
                case "text/vtt":
                    return new ServiceCallbackHandler(16);
                case "application/x-subrip":
                    return new SubripParser();
                case "application/ttml+xml":
                    return new TtmlParser();
                default:
                    break;
            }
        }
        ArgumentChecks.throwIllegalArgument(StringsKt.concat("Unsupported MIME type: ", str));
        return null;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }

    /**
     * Shows the sink only the next i bytes by narrowing the limit, then restores the old limit.
     * For example, position 10, limit 100 and i 5 give a limit of 15 during the write and 100
     * afterwards. If position plus i exceeds capacity, ByteBuffer.limit throws
     * IllegalArgumentException. The return value is always 0.
     */
    @Override
    public int writeBytes(ByteSink sink, int i, Object obj, int i2) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        int limit = byteBuffer.limit();
        byteBuffer.limit(byteBuffer.position() + i);
        sink.write(byteBuffer);
        byteBuffer.limit(limit);
        return 0;
    }

    /**
     * Kind 6 accepts the five metadata types createDecoder handles; every other kind accepts the
     * eight subtitle types createParser handles. A null sampleMimeType is rejected under both.
     */
    @Override
    public boolean supportsFormat(Format format) {
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 6:
                String str = format.sampleMimeType;
                if (!"application/id3".equals(str) && !"application/x-emsg".equals(str) && !"application/x-scte35".equals(str) && !"application/x-icy".equals(str) && !"application/vnd.dvb.ait".equals(str)) {
                    z = false;
                }
                return z;
            default:
                String str2 = format.sampleMimeType;
                if (!Objects.equals(str2, "text/x-ssa") && !Objects.equals(str2, "text/vtt") && !Objects.equals(str2, "application/x-mp4-vtt") && !Objects.equals(str2, "application/x-subrip") && !Objects.equals(str2, "application/x-quicktime-tx3g") && !Objects.equals(str2, "application/pgs") && !Objects.equals(str2, "application/dvbsubs") && !Objects.equals(str2, "application/ttml+xml")) {
                    z = false;
                }
                return z;
        }
    }

    @Override
    public String getMessageEncoding() {
        return "identity";
    }

    @Override
    public Object create(ComponentContainer container) {
        // Looks up the Executor registered under the Background qualifier; getClass fails with
        // NullPointerException if the container returns null, before any wrapping.
        Object e = container.get(new Qualified(Background.class, Executor.class));
        e.getClass();
        return CollectionUtils.wrapExecutor((Executor) e);
    }

    public long currentNanoTime() {
        // Wall-clock time converted to nanoseconds, so resolution stays at milliseconds: 1500 ms
        // becomes 1,500,000,000 ns. It also jumps whenever the system clock is changed.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    @Override
    public OutputStream compress(CodecOutputStream output) {
        return output;
    }

    public List withComponentNames(ComponentRegistrar componentRegistrar) {
        // Rebuilds the registrar's list in the same order. Each named component is replaced by a
        // copy that keeps every field but one, which becomes a MultiTaskWrapper holding the name
        // and the original component. Unnamed components are added unchanged.
        ArrayList arrayList = new ArrayList();
        for (FirebaseComponent component : (List<FirebaseComponent>) componentRegistrar.getComponents()) {
            String str = component.name;
            if (str != null) {
                MultiTaskWrapper multiTaskWrapper = new MultiTaskWrapper(3, str, component);
                component = new FirebaseComponent(str, component.providedInterfaces, component.dependencies, component.instantiation, component.type, multiTaskWrapper, component.publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public TrackOutput track(int i, int i2) {
        throw new UnsupportedOperationException();
    }
}
