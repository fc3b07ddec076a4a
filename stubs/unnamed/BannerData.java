/*
 * Stand-in for the Mobile Ads SDK's loaded banner ad (R8-merged, invented name; no registry serves
 * the SDK), as SuspendTaskLambda case 11 shows it in a BannerLayout. The stand-in SDK loads none.
 */
package unnamed;

public interface BannerData {
}
