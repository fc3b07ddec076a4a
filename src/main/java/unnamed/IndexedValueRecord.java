/*
 * Immutable record of an owner, a BigInteger key, a codec and an Integer index. The y14 overrides
 * W, u and w return the codec, index and owner; the key is read only through its public field.
 */
package unnamed;

import java.math.BigInteger;

public final class IndexedValueRecord extends y14 {
    public final rw codec;
    public final Integer index;
    public final qq3 owner;
    public final BigInteger key;

    public IndexedValueRecord(qq3 protocol, BigInteger key, rw codec, Integer index) {
        this.owner = protocol;
        this.key = key;
        this.codec = codec;
        this.index = index;
    }

    @Override
    public final rw W() {
        return this.codec;
    }

    @Override
    public final Integer u() {
        return this.index;
    }

    @Override
    public final z53 w() {
        return this.owner;
    }
}
