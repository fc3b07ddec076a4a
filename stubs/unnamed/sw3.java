/*
 * Stand-in for kotlinx.serialization's SerialDescriptorImpl (R8 name sw3): name, kind, element count,
 * type parameters and the builder's elements.
 */
package unnamed;

import java.util.List;

public final class sw3 implements qw3 {
    public final String serialName;
    public final q65 kind;
    public final int elementsCount;
    public final List typeParameters;
    public final u20 builder;

    public sw3(String serialName, q65 kind, int elementsCount, List typeParameters, u20 builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.typeParameters = typeParameters;
        this.builder = builder;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }
}
