/*
 * Exposes the zn1 default instance for whatever type implements it.
 */
package unnamed;

public interface MessageLiteOrBuilder {
    zn1 getDefaultInstanceForType();
}
