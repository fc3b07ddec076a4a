/*
 * Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder: the element names and
 * descriptors in the order they are added (their index); a name may be added once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DescriptorBuilder {
    public final List<String> elementNames = new ArrayList<>();
    public final List<DeferredDescriptor> elementDescriptors = new ArrayList<>();

    public static void element(DescriptorBuilder builder, String name, DeferredDescriptor descriptor) {
        if (builder.elementNames.contains(name)) {
            throw new IllegalArgumentException("Element with name '" + name + "' is already registered");
        }
        builder.elementNames.add(name);
        builder.elementDescriptors.add(descriptor);
    }
}
