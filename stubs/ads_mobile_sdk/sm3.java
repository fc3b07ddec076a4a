/*
 * Stand-in for the R8-named class `sm3` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): the SDK's UTF-8 length
 * counter (from its protobuf runtime).
 */
package ads_mobile_sdk;

public final class sm3 {
    /**
     * How many more bytes than chars s takes in UTF-8 from index start on. A char below U+0800 takes
     * one or two bytes, any other three, and a surrogate pair four for its two chars. An unpaired
     * surrogate is counted as String.getBytes encodes it, as one byte ('?').
     */
    public static int a(CharSequence s, int start) {
        int length = s.length();
        int extra = 0;
        for (int i = start; i < length; i++) {
            char c = s.charAt(i);
            if (c < 0x800) {
                extra += (0x7f - c) >>> 31;
            } else if (Character.isSurrogate(c)) {
                if (Character.isHighSurrogate(c) && i + 1 < length && Character.isLowSurrogate(s.charAt(i + 1))) {
                    extra += 2;
                    i++;
                }
            } else {
                extra += 2;
            }
        }
        return extra;
    }
}
