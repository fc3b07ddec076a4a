/*
 * Stand-in for a Mobile Ads SDK callback object (R8-merged, invented name) that SuspendTaskLambda
 * case 18 sets on the ad's web view with the view host; the stand-in SDK never calls it.
 */
package unnamed;

public class HostCallback {
    public final Object host;
    public final int kind;

    public HostCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
