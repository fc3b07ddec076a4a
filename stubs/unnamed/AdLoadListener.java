/*
 * Stand-in for the ad SDK's suspending ad-load listener (invented name; no registry serves the SDK),
 * which the merged BackupTaskContinuation calls with the caller's continuation. The stand-in SDK loads
 * no ad, so its listener has nothing to do and ends at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class AdLoadListener {
    public Object onAdLoaded(ads_mobile_sdk.n13 request, ads_mobile_sdk.a2 adapter, AdLoadOutcome outcome, Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}
