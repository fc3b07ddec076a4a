/*
 * Stand-in for media3's WebvttCueParser (R8 name bt4): a is the cue timing line's pattern; d reads
 * a cue's text lines (up to a blank line) after its timing line and keeps the style rules that
 * apply to it (those without a selector, or naming its id).
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class bt4 {
    public static final Pattern a = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    private bt4() {
    }

    public static ws4 d(String id, Matcher timing, ParsableByteArray data, List styles) {
        long start;
        long end;
        try {
            start = timeUs(timing.group(1));
            end = timeUs(timing.group(2));
        } catch (NumberFormatException e) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (String line = data.readLine(StandardCharsets.UTF_8); line != null && !line.isEmpty();
                line = data.readLine(StandardCharsets.UTF_8)) {
            if (text.length() > 0) text.append('\n');
            text.append(line.trim());
        }
        List matching = new ArrayList();
        for (Object o : styles) {
            vs4 style = (vs4) o;
            if (style.a.isEmpty() && style.b.isEmpty() || id != null && id.equals(style.a)) matching.add(style);
        }
        return new ws4(id, start, end, text.toString(), matching);
    }

    /** [hh:]mm:ss.ttt in microseconds. */
    private static long timeUs(String value) {
        String[] parts = value.split("\\.", 2);
        long seconds = 0;
        for (String part : parts[0].split(":")) seconds = seconds * 60 + Long.parseLong(part);
        long millis = parts.length > 1 ? Long.parseLong(parts[1]) : 0;
        return (seconds * 1000 + millis) * 1000;
    }
}
