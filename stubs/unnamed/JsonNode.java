/*
 * Stand-in for kotlinx.serialization's JsonElement (the value type of a JsonObject's entries).
 */
package unnamed;

public abstract class JsonNode {
}
