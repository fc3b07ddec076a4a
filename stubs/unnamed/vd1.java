/*
 * Stand-in for Cronet's HTTP flags message (org.chromium.net httpflags Flags, a protobuf; R8 name
 * `vd1`; no registry serves Cronet's implementation). ResultKt.kt's flag loader reads one from the
 * flags file (g) or builds an empty one (f().build()). The stand-in keeps the file's bytes; it does
 * not decode protobuf, so it holds no flags.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class vd1 {
    final byte[] bytes;

    vd1(byte[] bytes) {
        this.bytes = bytes;
    }

    public static vd1 g(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        return new vd1(out.toByteArray());
    }

    public static Builder f() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "Flags(" + bytes.length + " bytes)";
    }

    public static final class Builder {
        public Object build() {
            return new vd1(new byte[0]);
        }
    }
}
