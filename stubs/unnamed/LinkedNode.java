/*
 * Stand-in for a library's singly linked node (merged into RouteQueryMapper cases 16 and 17): it
 * points at the next node.
 */
package unnamed;

public class LinkedNode {
    public LinkedNode next;
}
