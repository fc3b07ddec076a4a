/*
 * Builds a primitive of primitiveClass from key material. It wraps the material in a KeyRequest
 * with a RAW output prefix, converts that to a key through ow2.b, then asks the global primitive
 * registry's wrapper for an instance of primitiveClass.
 */
package unnamed;

import java.security.GeneralSecurityException;

public class KeyEntry {
    public final String name;
    public final Class primitiveClass;
    public final t82 factory;

    public KeyEntry(String name, Class primitiveClass, t82 factory) {
        this.name = name;
        this.primitiveClass = primitiveClass;
        this.factory = factory;
    }

    public final Object getPrimitive(KeyMaterial keyMaterial) throws GeneralSecurityException {
        // Any GeneralSecurityException from these steps reaches the caller unchanged.
        KeyRequest request = KeyRequest.create(this.name, keyMaterial, this.factory, OutputPrefix.RAW, null);
        AnalyticsLogger key = ow2.b.a(request);

        mb3 primitiveWrapper =
                (mb3) PrimitiveRegistries.global.registry.get();
        Object primitive = primitiveWrapper.a(key, this.primitiveClass);

        return primitive;
    }
}
