/*
 * Four named navigation states with no fields or behaviour of their own.
 */
package unnamed;

public enum NavigationState {
    HEADING_TO_START,
    ACTIVE,
    OFF_ROUTE,
    ARRIVED
}
