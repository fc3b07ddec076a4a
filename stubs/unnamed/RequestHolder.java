/*
 * Stand-in for Cronet's Java URL request: its dispatching session, its current URL, and running
 * upload steps on the session's executor.
 */
package unnamed;

public final class RequestHolder {
    public final Session session;
    public String currentUrl;

    public RequestHolder(Session session, String currentUrl) {
        this.session = session;
        this.currentUrl = currentUrl;
    }

    public void runOnExecutor(Runnable step, String name) {
        session.dispatch(step, name);
    }
}
