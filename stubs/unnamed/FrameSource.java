/*
 * Stand-in for a Mobile Ads SDK object (R8-merged, invented name; no registry serves the SDK) that
 * gives the banner frame its holder: SuspendTaskLambda case 25 reads frameHolderProvider.
 */
package unnamed;

public class FrameSource {
    public LazyHolder frameHolderProvider;
}
