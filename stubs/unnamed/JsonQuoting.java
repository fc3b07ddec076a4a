/*
 * Stand-in for kotlinx.serialization's printQuoted (StringOps): appends the text as a JSON string.
 */
package unnamed;

public final class JsonQuoting {
    private JsonQuoting() {
    }

    public static void appendQuoted(String text, StringBuilder out) {
        out.append(org.json.JSONObject.quote(text));
    }
}
