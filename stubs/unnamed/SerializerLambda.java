/*
 * Stand-in for kotlinx.serialization's JsonElementSerializers lambdas (merged under this name): each
 * kind gives the name of the descriptor it defers to (21 JsonPrimitive ... 25 JsonArray).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SerializerLambda implements Function0 {
    public final int kind;

    public SerializerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String[] names = {"JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"};
        return "kotlinx.serialization.json." + names[kind - 21];
    }
}
