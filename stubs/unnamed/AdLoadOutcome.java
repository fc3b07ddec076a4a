/*
 * Stand-in for the ad SDK's ad-load outcome (invented name; no registry serves the SDK), which the merged
 * BackupTaskContinuation hands to AdLoadListener. It holds nothing: the stand-in SDK loads no ad.
 */
package unnamed;

public class AdLoadOutcome {
}
