/*
 * Stand-in for protobuf's MessageLite (a message a schema writes).
 */
package unnamed;

public interface ProtoMessage {
}
