/*
 * Written for the build (the first commit lacks it): the pair of point lists that SuspendTaskLambda
 * case 8 gives back as its successful result.
 */
package unnamed;

import java.util.List;

public final class LoPoints {
    public final List first;
    public final List second;

    public LoPoints(List first, List second) {
        this.first = first;
        this.second = second;
    }
}
