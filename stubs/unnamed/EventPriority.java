/*
 * Stand-in for Google's datatransport Priority (R8 name EventPriority; transport-api is not on the
 * class path as classes): the priority an Event carries. Nothing reads a constant of it.
 */
package unnamed;

public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
