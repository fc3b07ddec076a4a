/*
 * Converts InetAddress values to and from JSON strings, using JSON null for a null address.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader2 jsonReader2) throws UnknownHostException {
        // A peek value of 9 is consumed as null; otherwise getByName resolves the string, which
        // may need a DNS lookup for a host name.
        if (jsonReader2.peek() == 9) {
            jsonReader2.nextNull();
            return null;
        }
        return InetAddress.getByName(jsonReader2.nextString());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        InetAddress inetAddress = (InetAddress) obj;
        jsonWriter.value(inetAddress == null ? null : inetAddress.getHostAddress());
    }
}
