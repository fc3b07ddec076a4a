/*
 * Constraint controller with id 7 for work specs that require a metered network. It decides from a
 * network state snapshot whether the constraint is violated.
 */
package unnamed;

import android.os.Build;

public final class NetworkMeteredController extends ConstraintControllerBase {
    public NetworkMeteredController(StateTracker tracker) {
        super(tracker);
    }

    @Override
    public final int getConstraintId() {
        return 7;
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpecRecord workSpec) {
        workSpec.getClass();
        // Matches only specs whose required network type is exactly METERED.
        return workSpec.constraints.requiredNetworkType == NetworkKind.METERED;
    }

    @Override
    public final boolean isViolated(Object value) {
        NetworkStateSnapshot state = (NetworkStateSnapshot) value;
        state.getClass();
        // Before API 26 only connectivity and blocking are checked. A connected, unblocked,
        // unmetered network therefore counts as satisfied below 26 but as violated from 26 on.
        if (Build.VERSION.SDK_INT < 26) {
            Logger2.get().log(TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state.");
            boolean connected = state.connected;
            boolean bool = state.blocked;
            if ((connected ? 1 : 0) == 0 || (bool ? 1 : 0) != 0) {
                return true;
            }
        } else {
            boolean connected = state.connected;
            boolean bool = state.blocked;
            if ((connected ? 1 : 0) == 0 || !state.metered || (bool ? 1 : 0) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tag used for the warning logged on each check below API 26.
     */
    public static final String TAG = Logger2.tagWithPrefix("NetworkMeteredCtrlr");
}
