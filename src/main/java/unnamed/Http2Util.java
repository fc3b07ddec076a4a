/*
 * Helpers for reading HTTP/2 frames. They provide the connection preface, a padding adjustment for
 * frame lengths, a reader for 24-bit big-endian values, and fail, which raises a formatted
 * IOException through methods that declare no checked exceptions.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

import okhttp3.internal.http2.Http2Connection;
import okio.BufferedSource;
import okio.ByteString;

public final class Http2Util {
    public static final Logger LOGGER = Logger.getLogger(Http2Connection.class.getName());
    /**
     * The first 24 bytes of every HTTP/2 connection is a preface consisting of
     * the following sequence.
     */
    public static final ByteString PREFACE = ByteString.encodeUtf8("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");

    /**
     * Convert the data length (1st arg) into the actual number of bytes read from the source
     * when considering the effect of the padding length and padding (2nd and 3rd args).
     */
    public static int remainingAfterPadding(int dataLength, byte flags, short paddingLength) {
        // Flag 0x8 marks a padded frame, which carries one extra byte for the padding length.
        if ((flags & 0x8) != 0) {
            // The padding-length byte counts against the frame length, so it is removed first: a
            // padded length of 10 with padding 3 leaves 6.
            dataLength--;
        }
        if (paddingLength > dataLength) {
            fail("PROTOCOL_ERROR padding %s > remaining length %s", paddingLength, dataLength);
            // fail always throws, so this statement is never reached; it only lets the compiler
            // see that the branch ends here.
            throw null;
        }
        return (short) (dataLength - paddingLength);
    }

    /**
     * Reads a 24-bit big-endian integer.
     */
    public static int readMedium(BufferedSource source) throws IOException {
        // Masking with 0xff stops sign extension of each byte; bytes 0x01, 0x00, 0x02 give 65538.
        return ((source.readByte() & 0xff) << 16)
                | ((source.readByte() & 0xff) << 8)
                | (source.readByte() & 0xff);
    }

    public static void fail(String message, Object... args) {
        // Locale.US keeps the message formatting independent of the device locale.
        throw Http2Util.<RuntimeException>sneakyThrow(new IOException(String.format(Locale.US, message, args)));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T only affects compile-time checking; the original IOException is thrown
        // unchanged, so callers receive it without any throws clause.
        throw (T) thrown;
    }
}
