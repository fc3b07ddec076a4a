/*
 * Encodes an encrypted payload into an encoder context as two named fields, clear blob first and
 * then encrypted blob. The value must be an EncryptedPayloadData and the target an EncoderContext,
 * or the casts throw ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class EncryptedBlobEncoder implements ValueEncoder {
    public static final EncryptedBlobEncoder INSTANCE = new EncryptedBlobEncoder();
    public static final EncoderField CLEAR_BLOB_KEY = EncoderField.named("clearBlob");
    public static final EncoderField ENCRYPTED_BLOB_KEY = EncoderField.named("encryptedBlob");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        EncryptedPayload payload = (EncryptedPayload) value;
        EncoderContext context = (EncoderContext) target;
        context.add(CLEAR_BLOB_KEY, ((EncryptedPayloadData) payload).clearBlob);
        context.add(ENCRYPTED_BLOB_KEY, ((EncryptedPayloadData) payload).encryptedBlob);
    }
}
