/*
 * Stand-in for a library's cancellation handle (R8 name yp1) that the merged ServiceCallbackHandler
 * implements (kind 10): e cancels what it stands for.
 */
package unnamed;

public interface yp1 {
    void e();
}
