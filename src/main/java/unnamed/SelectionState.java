/*
 * Records the selection state of one track group: a support flag and a selected flag for each
 * track, plus whether the group counts as adaptive. The constructor passes to checkArgument
 * whether both array lengths equal the group length, then stores clones of the arrays. equals and
 * hashCode compare the group, the adaptive flag and the contents of both arrays.
 */
package unnamed;

import java.util.Arrays;

public final class SelectionState {
    public final int length;
    public final TrackGroupInfo trackGroup;
    public final boolean isAdaptive;
    public final int[] supportFlags;
    public final boolean[] selected;

    static {
        Radix.toMaxRadixString(0);
        Radix.toMaxRadixString(1);
        Radix.toMaxRadixString(3);
        Radix.toMaxRadixString(4);
    }

    public SelectionState(TrackGroupInfo group, boolean z, int[] iArr, boolean[] zArr) {
        this.length = group.length;
        BaseDelegate.checkArgument(iArr.length == this.length && zArr.length == this.length);
        this.trackGroup = group;
        // Adaptive only when requested and the group has more than one track. For example, z =
        // true with length 1 gives false.
        this.isAdaptive = z && this.length > 1;
        this.supportFlags = (int[]) iArr.clone();
        this.selected = (boolean[]) zArr.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && SelectionState.class == obj.getClass()) {
                SelectionState selectionState = (SelectionState) obj;
                if (!(this.isAdaptive == selectionState.isAdaptive && this.trackGroup.equals(selectionState.trackGroup) && Arrays.equals(this.supportFlags, selectionState.supportFlags) && Arrays.equals(this.selected, selectionState.selected))) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals ((group hash × 31 + adaptive bit) × 31 + support-flags hash) × 31 + selected
        // hash. Because it is built from the same fields as equals, equal states hash alike.
        return Arrays.hashCode(this.selected) + ((Arrays.hashCode(this.supportFlags) + (((this.trackGroup.hashCode() * 31) + (this.isAdaptive ? 1 : 0)) * 31)) * 31);
    }
}
