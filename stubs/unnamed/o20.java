/*
 * Stand-in for OkHttp's CipherSuite under its R8 name o20 (okhttp3.CipherSuite is on the class path,
 * but its constructor and its INSTANCES map are private): a suite named by its Java name, and the map
 * of suites by name (d) that the merged CryptoAndStorageHelper's forJavaName case fills and reads.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class o20 {
    public static final Map<String, o20> d = new LinkedHashMap<>();

    public final String javaName;

    public o20(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
