/*
 * Computes the serialized byte size of one protobuf-style map entry, with the key written as field
 * 1 and the value as field 2. An instance only holds an EntryTypes built from the key type, value
 * type and defaults. The static sizer reads the two types back from an EntryTypes and switches on
 * each type's ordinal to choose a sizing rule. Each side's size is its tag size plus its payload
 * size, and the two sides are summed.
 */
package unnamed;

public final class ProtoFieldSizer {
    /**
     * Can be passed to computeMapEntrySize, which reads its key and value types.
     */
    public final EntryTypes fieldSizer;

    public ProtoFieldSizer(WireFieldType keyType, WireFieldType valueType, EntryDefaults defaults) {
        this.fieldSizer = new EntryTypes(keyType, valueType, defaults, 21);
    }

    // Size of a map entry: the key as field 1 and the value as field 2, each with its tag.
    public static int computeMapEntrySize(EntryTypes types, Object key, Object value) {
        // The key type's ordinal picks the sizing rule below; a key whose runtime class does not
        // match its case fails with ClassCastException at the cast.
        WireFieldType keyType = (WireFieldType) types.keyType;
        int keyFieldNumber = EntryFieldNumbers.KEY;
        // Starts at 1 because the boolean value case never assigns it, so a boolean value always
        // counts one byte.
        int valueSize = 1;
        int keyTagSize = CodedSizes.tagSize(1);
        GroupWireFieldType groupType = WireFieldType.GROUP;
        // Group fields are framed by a start tag and an end tag, so the tag bytes are counted
        // twice.
        if (keyType == groupType) {
            keyTagSize *= 2;
        }
        int keySize;
        int length;
        int lengthSize;
        switch (keyType.ordinal()) {
            case 0:
                ((Double) key).getClass();
                keySize = 8;
                break;
            case 1:
                ((Float) key).getClass();
                keySize = 4;
                break;
            case 2:
                keySize = CodedSizes.varint64Size((Long) key);
                break;
            case 3:
                keySize = CodedSizes.varint64Size((Long) key);
                break;
            case 4:
                // The int is passed to the 64-bit varint sizer, so a negative value is sized in
                // its sign-extended 64-bit form.
                keySize = CodedSizes.varint64Size(((Integer) key).intValue());
                break;
            case 5:
                ((Long) key).getClass();
                keySize = 8;
                break;
            case 6:
                ((Integer) key).getClass();
                keySize = 4;
                break;
            case 7:
                ((Boolean) key).getClass();
                keySize = 1;
                break;
            case 8:
                // Text keys may arrive as a ByteSequence, sized as a varint length prefix plus its
                // bytes, or as a String, sized by stringSize.
                if (key instanceof ByteSequence) {
                    length = ((ByteSequence) key).size();
                    lengthSize = CodedSizes.varint32Size(length);
                    keySize = length + lengthSize;
                    break;
                }
                keySize = CodedSizes.stringSize((String) key);
                break;
            case 9:
                // Counts only the message's own bytes with no length prefix, unlike the next case,
                // which adds a varint length before the message.
                keySize = ((LiteMessage) (MessageBase) key).computeSerializedSize(null);
                break;
            case 10:
                length = ((LiteMessage) (MessageBase) key).computeSerializedSize(null);
                lengthSize = CodedSizes.varint32Size(length);
                keySize = length + lengthSize;
                break;
            case 11:
                if (key instanceof ByteSequence) {
                    length = ((ByteSequence) key).size();
                    lengthSize = CodedSizes.varint32Size(length);
                    keySize = length + lengthSize;
                    break;
                }
                // Raw bytes cost a varint length prefix plus the array length; for example, a
                // 300-byte array costs varint32Size(300) + 300.
                length = ((byte[]) key).length;
                lengthSize = CodedSizes.varint32Size(length);
                keySize = length + lengthSize;
                break;
            case 12:
                keySize = CodedSizes.varint32Size((Integer) key);
                break;
            case 13:
                keySize = CodedSizes.varint64Size(((Integer) key).intValue());
                break;
            case 14:
                ((Integer) key).getClass();
                keySize = 4;
                break;
            case 15:
                ((Long) key).getClass();
                keySize = 8;
                break;
            case 16: {
                int intValue = (Integer) key;
                // ZigZag maps signed values to unsigned ones so that small negatives stay short:
                // -1 gives (-1 ^ -2) = 1, 1 gives (0 ^ 2) = 2, and -2 gives (-1 ^ -4) = 3.
                keySize = CodedSizes.varint32Size(intValue >> 31 ^ intValue << 1);
                break;
            }
            case 17: {
                long longValue = (Long) key;
                // Same ZigZag mapping on 64 bits, shifting by 63 to spread the sign bit.
                keySize = CodedSizes.varint64Size(longValue >> 63 ^ longValue << 1);
                break;
            }
            default:
                // Reached only for an ordinal outside 0 to 17; the error is reported and the entry
                // is sized as 0.
                ErrorReporter.report("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        int keyTotal = keySize + keyTagSize;
        // The value side repeats the key rules with field number 2; only the boolean case differs,
        // relying on the initial 1.
        WireFieldType valueType = (WireFieldType) types.valueType;
        int valueTagSize = CodedSizes.tagSize(2);
        if (valueType == groupType) {
            valueTagSize *= 2;
        }
        int valueLength;
        int valueLengthSize;
        switch (valueType.ordinal()) {
            case 0:
                ((Double) value).getClass();
                valueSize = 8;
                break;
            case 1:
                ((Float) value).getClass();
                valueSize = 4;
                break;
            case 2:
                valueSize = CodedSizes.varint64Size((Long) value);
                break;
            case 3:
                valueSize = CodedSizes.varint64Size((Long) value);
                break;
            case 4:
                valueSize = CodedSizes.varint64Size(((Integer) value).intValue());
                break;
            case 5:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 6:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 7:
                ((Boolean) value).getClass();
                // No assignment here: valueSize keeps its starting value of 1.
                break;
            case 8:
                if (value instanceof ByteSequence) {
                    valueLength = ((ByteSequence) value).size();
                    valueLengthSize = CodedSizes.varint32Size(valueLength);
                    valueSize = valueLengthSize + valueLength;
                    break;
                }
                valueSize = CodedSizes.stringSize((String) value);
                break;
            case 9:
                valueSize = ((LiteMessage) (MessageBase) value).computeSerializedSize(null);
                break;
            case 10:
                valueLength = ((LiteMessage) (MessageBase) value).computeSerializedSize(null);
                valueLengthSize = CodedSizes.varint32Size(valueLength);
                valueSize = valueLengthSize + valueLength;
                break;
            case 11:
                if (value instanceof ByteSequence) {
                    valueLength = ((ByteSequence) value).size();
                    valueLengthSize = CodedSizes.varint32Size(valueLength);
                    valueSize = valueLengthSize + valueLength;
                    break;
                }
                valueLength = ((byte[]) value).length;
                valueLengthSize = CodedSizes.varint32Size(valueLength);
                valueSize = valueLengthSize + valueLength;
                break;
            case 12:
                valueSize = CodedSizes.varint32Size((Integer) value);
                break;
            case 13:
                valueSize = CodedSizes.varint64Size(((Integer) value).intValue());
                break;
            case 14:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 15:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 16: {
                int intValue = (Integer) value;
                valueSize = CodedSizes.varint32Size(intValue >> 31 ^ intValue << 1);
                break;
            }
            case 17: {
                long longValue = (Long) value;
                valueSize = CodedSizes.varint64Size(longValue >> 63 ^ longValue << 1);
                break;
            }
            default:
                ErrorReporter.report("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // Key tag plus key payload plus value tag plus value payload; no outer tag or length
        // prefix for the entry itself is added.
        return valueSize + valueTagSize + keyTotal;
    }
}
