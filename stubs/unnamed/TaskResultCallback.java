/*
 * Stand-in for the library callback a ResultHolder's result goes to (SwitchRunnable names it Callback).
 */
package unnamed;

public interface TaskResultCallback {
    void onResult(Object result);
}
