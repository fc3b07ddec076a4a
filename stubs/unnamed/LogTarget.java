/*
 * Stand-in for the Mobile Ads SDK's log sink (no registry serves the next-gen SDK), the type of
 * ads_mobile_sdk.xu0.a that CaseSuspendLambda case 13 reads; the SDK's messages go through
 * xu0's static methods, which write to android.util.Log.
 */
package unnamed;

public final class LogTarget {
}
