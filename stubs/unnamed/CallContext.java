/*
 * Stand-in for an ad SDK's call context (RouteQueryMapper case 26 refuses every call).
 */
package unnamed;

public final class CallContext {
}
