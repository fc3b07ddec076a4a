/*
 * Stand-in for media3's WebvttCssParser (R8 name us4): a reader over the STYLE block (a) and a
 * scratch builder (b); c is the voice-selector pattern and d the font-size pattern. The static
 * helpers: c skips whitespace and comments, b reads the next token (an identifier or one
 * character; null at the end), a reads an identifier.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.util.regex.Pattern;

public final class us4 {
    public static final Pattern c = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern d = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final ParsableByteArray a = new ParsableByteArray();
    public final StringBuilder b = new StringBuilder();

    public static void c(ParsableByteArray input) {
        boolean skipping = true;
        while (input.bytesLeft() > 0 && skipping) {
            byte[] data = input.getData();
            int pos = input.getPosition();
            char ch = (char) data[pos];
            if (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n' || ch == '\f') {
                input.skipBytes(1);
            } else if (ch == '/' && pos + 1 < input.limit() && data[pos + 1] == '*') {
                int end = pos + 2;
                while (end + 1 < input.limit() && !(data[end] == '*' && data[end + 1] == '/')) end++;
                input.setPosition(Math.min(end + 2, input.limit()));
            } else {
                skipping = false;
            }
        }
    }

    public static String b(ParsableByteArray input, StringBuilder builder) {
        c(input);
        if (input.bytesLeft() == 0) return null;
        String identifier = a(input, builder);
        if (!identifier.isEmpty()) return identifier;
        return "" + (char) input.readUnsignedByte();
    }

    public static String a(ParsableByteArray input, StringBuilder builder) {
        builder.setLength(0);
        int pos = input.getPosition();
        int limit = input.limit();
        byte[] data = input.getData();
        while (pos < limit) {
            char ch = (char) data[pos];
            if (Character.isLetterOrDigit(ch) || ch == '#' || ch == '-' || ch == '.' || ch == '_') {
                builder.append(ch);
                pos++;
            } else {
                break;
            }
        }
        input.skipBytes(pos - input.getPosition());
        return builder.toString();
    }
}
