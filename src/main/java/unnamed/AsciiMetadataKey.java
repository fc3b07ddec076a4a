/*
 * Metadata key whose values pass through an ASCII marshaller in both directions: parseValue
 * decodes raw bytes and toBytes encodes a value, with the name checked once at construction.
 */
package unnamed;

public final class AsciiMetadataKey extends MetadataKey {

    public final AsciiMarshaller marshaller;

    public AsciiMetadataKey(String name, boolean pseudo, AsciiMarshaller marshaller) {
        super(marshaller, name, pseudo);
        // A name such as "x-bin" is refused because that suffix is kept for binary keys; the super
        // call has already run by then.
        if (name.endsWith("-" + "bin")) {
            ArgumentChecks.throwIllegalArgument(
                    AbstractErrorInfo.formatMessage("ASCII header is named %s.  Only binary headers may end with %s", name, "-" + "bin"));
            throw null;
        }
        this.marshaller = marshaller;
    }

    @Override
    public final Object parseValue(byte[] serialized) {
        return marshaller.parseAsciiString(serialized);
    }

    @Override
    public final byte[] toBytes(Object value) {
        byte[] bytes = marshaller.toAsciiString(value);
        // A null encoding is rejected here rather than passed on to the caller.
        DatabaseExecutor.checkNotNull(bytes, "null marshaller.toAsciiString()");
        return bytes;
    }
}
