/*
 * Contract for turning an object into a String and back again.
 */
package unnamed;

public interface Codec {
    String encode(Object target);

    Object decode(String encoded);
}
