package unnamed;

import java.util.HashMap;

public final class ByteStringMap {
    public final HashMap entries;      // Internal storage for map entries
    public static final ByteString EMPTY_BYTES = ByteString.copyFrom(new byte[0]);  // Constant representing an empty ByteString

    public ByteStringMap(HashMap map) {           // Constructor accepting a HashMap to initialize the entries
        this.entries = map;
    }

}
