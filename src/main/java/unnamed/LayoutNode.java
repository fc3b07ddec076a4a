/*
 * Tree node that keeps two child lists, leaf nodes and nested layout nodes, plus a start time, and
 * looks up a child of either kind by its type. Callers fill the public lists directly; both
 * lookups scan in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class LayoutNode extends BaseNode {
    public final ArrayList leaves;
    public final long startTime;

    public final ArrayList containers;

    public LayoutNode(int type, long startTime) {
        // Always passes 1 as the second BaseNode argument.
        super(type, 1);
        this.startTime = startTime;
        this.leaves = new ArrayList<>();
        this.containers = new ArrayList<>();
    }

    /**
     * Returns the first container whose type matches, so among duplicates the earliest added wins;
     * returns null when none matches or the list is empty. Each element must be a LayoutNode or
     * the cast throws ClassCastException.
     */
    public final LayoutNode findContainer(int type) {
        ArrayList containers = this.containers;

        int i = 0;
        int size = containers.size();

        while (i < size) {
            LayoutNode containerID = (LayoutNode) containers.get(i);
            if (containerID.type == type) {
                return containerID;
            }
            ++i;
        }

        return null;
    }

    /**
     * Same scan over leaves, with elements cast to LeafNode.
     */
    public final LeafNode findLeaf(int type) {
        ArrayList leaves = this.leaves;

        int i = 0;
        int size = leaves.size();

        while (i < size) {
            LeafNode leaf = (LeafNode) leaves.get(i);
            if (leaf.type == type) {
                return leaf;
            }

            ++i;
        }

        return null;
    }

    @Override
    public final String toString() {
        return typeName(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}
