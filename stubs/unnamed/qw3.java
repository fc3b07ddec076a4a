/*
 * Stand-in for kotlinx.serialization's SerialDescriptor (R8 name qw3): its serial name.
 */
package unnamed;

public interface qw3 {
    String getSerialName();
}
