/*
 * Declares accessors for a timeline and a byte source held together.
 */
package unnamed;

public interface SourceHolder {
    SourceTimeline getTimeline();

    ByteSource getSource();
}
