/*
 * Stand-in for the ads SDK's JSON value wrapper (named DataMap in the tree), over a Gson
 * JsonElement: y is the member under a key (null when absent), e reads it as an int and b as a
 * boolean. ResultKt.kt's parseAdSize reads an ad size from one.
 */
package unnamed;

import com.google.gson.JsonElement;

public final class DataMap {
    private final JsonElement json;

    public DataMap(JsonElement json) {
        this.json = json;
    }

    public DataMap y(String key) {
        if (!json.isJsonObject() || !json.getAsJsonObject().has(key)) {
            return null;
        }
        return new DataMap(json.getAsJsonObject().get(key));
    }

    public int e() {
        return json.getAsInt();
    }

    public boolean b() {
        return json.getAsBoolean();
    }
}
