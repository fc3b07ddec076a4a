/*
 * Stand-in for protobuf's MessageLite (a message a schema writes). Its two methods are the ones the
 * merged AppUtils' preferences serializer calls: the size on the wire (schema as given, may be
 * null) and the write to a CodedOutputStream (MessageOutput).
 */
package unnamed;

public interface ProtoMessage {
    int getSerializedSize(Object schema);

    void writeTo(MessageOutput output) throws java.io.IOException;
}
