/*
 * Stand-in for a library function that maps one value to another (TypedHolder sorts a list).
 */
package unnamed;

public interface ListTransform {
    Object apply(Object value);
}
