/*
 * Stand-in for the same library's key-value node (RouteQueryMapper names it MapNode, the name the
 * persistent map node of src/main/java/unnamed/MapNode.java bears): a linked node with a key and value.
 */
package unnamed;

public class LinkedMapNode extends LinkedNode {
    public Object key;
    public Object value;
}
