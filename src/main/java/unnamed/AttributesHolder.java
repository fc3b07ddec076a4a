/*
 * Extends AttributeSource with one getter that returns the whole Attributes object.
 */
package unnamed;

public interface AttributesHolder extends AttributeSource {

    Attributes getAttributes();
}
