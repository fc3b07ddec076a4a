/*
 * Stand-in for an ad-SDK internal that CaseSuspendLambda case 4 hands back as it is (Google's
 * next-gen Mobile Ads SDK, no registry serves it; the name is the one the recovered code gives it).
 * It carries nothing the callers read.
 */
package unnamed;

public final class SessionConfig {
}
