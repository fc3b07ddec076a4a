/*
 * Stand-in for an ad SDK's view-owner type (an invented name; ClickDispatcher case 15 is its click,
 * an SDK case). It holds only the member that case calls: the action the click runs.
 */
package unnamed;

public interface ActionHost {
    void performAction();
}
