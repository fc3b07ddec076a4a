/*
 * Reads a JSON object, keeps the long found under nextRequestWaitMillis whether it arrives as a
 * JSON number or as a numeric string, and bases equality, hashing and text form on that single
 * value.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {

    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Scans top-level names in order and returns as soon as the field is found, without reading
     * the rest; every other member is passed over with skipValue. For an object holding a = 1 and
     * then nextRequestWaitMillis = "500", the a member is skipped and 500 is returned.
     */
    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        // A non-numeric string here makes Long.parseLong throw
                        // NumberFormatException, not IOException.
                        long nextRequestWaitMillis = Long.parseLong(jsonReader.nextString());
                        return new LogResponse(nextRequestWaitMillis);
                    } else {
                        long nextRequestWaitMillis = jsonReader.nextLong();
                        return new LogResponse(nextRequestWaitMillis);
                    }
                }

                jsonReader.skipValue();
            }

            // Reached for an empty object or for one that lacks the field.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Runs on both return and throw, so the reader is closed on every path.
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogResponse) {
            LogResponse other = (LogResponse) o;
            if (nextRequestWaitMillis == other.nextRequestWaitMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.nextRequestWaitMillis;
        return (int) (value >>> 32 ^ value) ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return TextBuilders.appendLong(new StringBuilder("LogResponse{nextRequestWaitMillis="), nextRequestWaitMillis, "}");
    }

}
