/*
 * Stand-in for media3's WebvttParserUtil (R8 name ct4): c reads the first line and checks that it
 * is a WebVTT header.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;

public final class ct4 {
    private ct4() {
    }

    public static void c(ParsableByteArray input) throws ParserException {
        int start = input.getPosition();
        String line = input.readLine(StandardCharsets.UTF_8);
        if (line == null || !line.startsWith("WEBVTT")) {
            input.setPosition(start);
            throw ParserException.createForMalformedContainer("Expected WEBVTT. Got " + line, null);
        }
    }
}
