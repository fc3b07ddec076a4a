/*
 * Computes the uppercase hexadecimal MD5 digest of a string's UTF-8 bytes. One MessageDigest is
 * created once in the static initializer and shared by every call, with access serialized on the
 * class lock.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.oty.sya;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Hex {
    public static final char[] HEX_CHARS;
    public static final MessageDigest MD5_DIGEST;

    static {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the failure is passed to sya.ycx and the digest stays null,
            // so every later md5 call returns an empty string.
            sya.ycx(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOUE7Un0pRD204=", "dsp4", "XOs5uAfp", 17);
            messageDigest = null;
        }
        MD5_DIGEST = messageDigest;
        HEX_CHARS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    public static String md5(String text) {
        MessageDigest messageDigest = MD5_DIGEST;
        if (messageDigest == null) {
            // Both a missing digest and empty or null input yield "" rather than null.
            return "";
        }
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        byte[] bytes = text.getBytes(Charset.forName("UTF-8"));
        byte[] digest;
        // The shared MessageDigest is not thread-safe.
        synchronized (Md5Hex.class) {
            digest = messageDigest.digest(bytes);
        }
        if (digest == null || digest.length == 0) {
            return null;
        }
        // Each byte becomes two characters, high nibble first, so a 16-byte MD5 gives 32
        // characters. For example, byte 0xA3 gives (0xA3 & 240) >> 4 = 10 → 'A' and 0xA3 & 15 = 3
        // → '3'.
        char[] hex = new char[digest.length << 1];
        int index = 0;
        for (byte b : digest) {
            int next = index + 1;
            hex[index] = HEX_CHARS[(b & 240) >> 4];
            index = next + 1;
            hex[next] = HEX_CHARS[b & 15];
        }
        return new String(hex);
    }
}
