/*
 * Stand-in for a Mobile Ads SDK callback (R8-merged, invented name) that SuspendTaskLambda case 27
 * captures and never calls.
 */
package unnamed;

public interface Consumer2 {
}
