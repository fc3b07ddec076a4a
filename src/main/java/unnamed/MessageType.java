/*
 * Four message severities, starting with CT_UNKNOWN, used to tag channel events.
 */
package unnamed;

public enum MessageType {
    CT_UNKNOWN,
    CT_INFO,
    CT_WARNING,
    CT_ERROR
}
