/*
 * Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder (R8 name u20): the serial name and
 * the element names added so far (b).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class u20 {
    public final String serialName;
    public final List<String> b = new ArrayList<>();

    public u20(String serialName) {
        this.serialName = serialName;
    }
}
