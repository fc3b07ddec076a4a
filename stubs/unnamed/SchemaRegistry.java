/*
 * Stand-in for protobuf's schema registry singleton (TypedHolder(1) reads it). The first commit's
 * src/main/java/unnamed/SchemaRegistry.java (out of the build) is the full class; bringing it in
 * replaces this file.
 */
package unnamed;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();
}
