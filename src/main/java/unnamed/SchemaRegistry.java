/*
 * Builds and caches one Schema per message class. schemaFor first checks the ConcurrentHashMap
 * cache. On a miss it asks the MessageInfoFactory in factoryHolder for the class's message info
 * and picks a schema: a MessageSetSchema when flag bit 2 is set, otherwise a MessageSchema built
 * from either the lite or the full component set. Extension support is left out when the syntax
 * index is 1. The result is stored with putIfAbsent, so concurrent callers end up sharing one
 * cached instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {

    // Shared instance of the schema registry
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();

    // cache of message schemas to avoid repeated creation
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();

    // holder of the factory that provides message info for a message class
    public final TypedHolder factoryHolder = new TypedHolder(1);

    public final Schema schemaFor(Class messageType) {
        Checks.checkNotNull(messageType, "messageType");
        ConcurrentHashMap map = this.schemaCache;

        // get the schema for the message type from the cache
        Schema schemaCache = (Schema) map.get(messageType);
        // Schemas are built without a lock, so two threads may build one for the same class at the
        // same moment.
        if (schemaCache == null) {
            boolean isLite = LiteMessage.class.isAssignableFrom(messageType);
            ExtensionSchema noExtensions = null;
            // A class that is not lite must also extend generatedMessageClass when that class is
            // set; otherwise an error is reported and null is returned.
            if (!isLite) {
                Class generatedMessageClass = SchemaSupport.generatedMessageClass;
                if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                    TypeErrors.report("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            ServiceProvider create = ((MessageInfoFactory) this.factoryHolder.value).messageInfoFor(messageType);
            Schema schemaFor;
            // Bit 2 of the info flags selects a MessageSetSchema, and the class kind then chooses
            // between the lite and the full unknown-field and extension parts.
            if ((create.flags & 2) == 2) {
                if (LiteMessage.class.isAssignableFrom(messageType)) {
                    UnknownFieldSchema messageInfoFactory = SchemaSupport.liteUnknownFields;
                    ExtensionSchema fullRegistry = ExtensionSchemas.lite;
                    SerializableMessage messageInfo = create.prototype;
                    schemaFor = new MessageSetSchema(messageInfoFactory, fullRegistry, messageInfo);
                } else {
                    UnknownFieldSchema messageInfoFactory = SchemaSupport.fullUnknownFields;
                    ExtensionSchema extensions = ExtensionSchemas.full;
                    // ExtensionSchemas.full can be null; in that case a runtime error is reported
                    // and null is returned instead of a schema.
                    if (extensions == null) {
                        RuntimeErrors.report("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    SerializableMessage messageInfo = create.prototype;
                    schemaFor = new MessageSetSchema(messageInfoFactory, extensions, messageInfo);
                }
            } else if (LiteMessage.class.isAssignableFrom(messageType)) {
                // Lite messages receive the lite extension schema unless the syntax index is 1, in
                // which case null is passed.
                schemaFor = MessageSchema.newSchema(create, NewInstanceSchemas.lite, ListFieldSchemas.lite, SchemaSupport.liteUnknownFields,
                        EnumIndex.indexOf(create.getSyntax()) != 1 ? ExtensionSchemas.lite : noExtensions, MapFieldSchemas.lite);
            } else {
                NewInstanceSchema messageInfoFactory = NewInstanceSchemas.full;
                ListFieldSchema newSchema = ListFieldSchemas.full;
                UnknownFieldSchema messageInfo = SchemaSupport.fullUnknownFields;
                ExtensionSchema extensions;
                // The same syntax rule applies to full messages, but a needed and null full
                // extension schema also ends in a report and a null result.
                if (EnumIndex.indexOf(create.getSyntax()) != 1) {
                    extensions = ExtensionSchemas.full;
                    if (extensions == null) {
                        RuntimeErrors.report("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    extensions = null;
                }
                schemaFor = MessageSchema.newSchema(create, messageInfoFactory, newSchema, messageInfo, extensions, MapFieldSchemas.full);
            }
            // put the schema into the cache, keeping one stored concurrently by another thread
            Schema put = (Schema) map.putIfAbsent(messageType, schemaFor);
            // If another thread stored a schema first, that schema is returned and the one just
            // built is discarded.
            if (put != null) {
                return put;
            }
            return schemaFor;
        }
        return schemaCache;
    }
}
