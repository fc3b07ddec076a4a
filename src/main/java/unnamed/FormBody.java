/*
 * Form-encoded request body that writes name=value pairs joined by ampersands. One write routine
 * either counts bytes into a scratch buffer for contentLength or writes into the sink's buffer for
 * writeTo, so the body is serialized once for each of those calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;

public final class FormBody extends RequestBody {
    public static final MediaType CONTENT_TYPE;
    /**
     * Names and values are paired by index, so values needs at least as many entries as names.
     * Both are written verbatim, so they must already be form-encoded.
     */
    public final List names;
    public final List values;

    static {
        MediaType.Companion companion = MediaType.Companion;
        CONTENT_TYPE = companion.get("application/x-www-form-urlencoded");
    }

    public FormBody(ArrayList arrayList, ArrayList arrayList2) {
        this.names = Util.toImmutableList(arrayList);
        this.values = Util.toImmutableList(arrayList2);
    }

    public final long write(BufferedSink sink, boolean z) {
        Buffer buffer;
        // Counting mode writes into a throwaway buffer and returns its size; for names [a, b] and
        // values [1, 2] the text a=1&b=2 gives 7.
        if (z) {
            buffer = new Buffer();
        } else {
            sink.getClass();
            buffer = sink.getBuffer();
        }
        List list = this.names;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                // 38 is the ampersand, written only between pairs; 61 below is the equals sign.
                buffer.writeByte(38);
            }
            buffer.writeUtf8((String) list.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8((String) this.values.get(i));
        }
        if (z) {
            long j = buffer.size();
            buffer.clear();
            return j;
        }
        return 0L;
    }

    @Override
    public final long contentLength() {
        return write(null, true);
    }

    @Override
    public final MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        // getClass rejects a null sink; the bytes go into the sink's own buffer, and flushing is
        // left to the caller.
        sink.getClass();
        write(sink, false);
    }
}
