/*
 * Stand-in for an OkHttp pooled connection as SwitchCallback 3 sees it: an I/O failure marks it so no
 * new exchanges use it.
 */
package unnamed;

public final class ConnectionEntry {
    public boolean noNewExchanges;
    public int failures;

    public void onIoFailure() {
        noNewExchanges = true;
        failures++;
    }
}
