/*
 * Builds the shared objects for the XChaCha20-Poly1305 AEAD key type once, when the class is first
 * loaded. These are a registration pairing XChaChaKey with AeadPrimitive, a symmetric key entry
 * naming the key's type URL, and one factory and one serializer. All four fields are final and set
 * only in the static block, so every reader sees the same instances.
 */
package unnamed;

public abstract class KeyTypeRegistry {

   public static final ClassPair keyManagerRegistration;
   public static final KeyEntry xChaCha20KeyTemplate;
   public static final KeyObjectFactory keyFactory;
   public static final KeyObjectSerializer keySerializer;


   static {
      IndexedAction keyConstructor = new IndexedAction(23);
      keyManagerRegistration = new ClassPair(XChaChaKey.class, AeadPrimitive.class, keyConstructor);
      // Runs XChaChaKeyFormat's own setup before the key entry is created.
      XChaChaKeyFormat.ensureInitialized();
      KeyEntry keyEntry = new KeyEntry("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", AeadPrimitive.class, KeyMaterialKind.SYMMETRIC);
      xChaCha20KeyTemplate = keyEntry;
      keyFactory = new KeyObjectFactory();
      keySerializer = new KeyObjectSerializer();
   }
}
