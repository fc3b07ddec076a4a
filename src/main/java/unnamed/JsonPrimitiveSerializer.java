/*
 * Serializes and deserializes JSON primitive nodes by delegating to narrower serializers. On
 * encode, a null node goes to the null serializer and any other primitive goes to the literal
 * serializer. On decode, the JSON decoder reads one whole node, and anything that is not a
 * primitive is rejected with a decoding error. The shared descriptor marks the type as a primitive
 * kind with no child elements.
 */
package unnamed;

public final class JsonPrimitiveSerializer implements ValueSerializer {

    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    public static final BuiltTypeDescriptor descriptor = MiscUtils.createStructureDescriptor(
            "kotlinx.serialization.json.JsonPrimitive", DescriptorKinds.PRIMITIVE, new TypeDescriptor[0]);

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        JsonPrimitiveNode primitive = (JsonPrimitiveNode) value;
        primitive.getClass();
        JsonCodecs.asJsonEncoder(encoder);
        if (primitive instanceof JsonNullNode) {
            encoder.encode(JsonNullSerializer.INSTANCE, JsonNullNode.INSTANCE);
        } else {
            // Every non-null primitive is cast to a literal node, so any other primitive subtype
            // would fail here with a ClassCastException.
            encoder.encode(JsonLiteralSerializer.INSTANCE, (JsonLiteralNode) primitive);
        }
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        JsonNode element = JsonCodecs.asJsonDecoder(decoder).readNode();
        if (element instanceof JsonPrimitiveNode) {
            return (JsonPrimitiveNode) element;
        }
        // The error carries -1 as its position and the element's own text as the input, naming the
        // runtime class that was found instead of a primitive.
        throw DatabaseExecutor.decodingError(-1, element.toString(), "Unexpected JSON element, expected JsonPrimitive, had " + ClassReflection.forClass(element.getClass()));
    }
}
