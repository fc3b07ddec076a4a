/*
 * Stand-in for an ad request of the Mobile Ads SDK (R8-merged into the app under this invented
 * name; no registry serves the SDK): SuspendTaskLambda case 28 hands it on to the validator's
 * launch. The stand-in SDK makes none.
 */
package unnamed;

public class RequestData {
}
