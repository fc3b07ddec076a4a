/*
 * Stand-in for Cronet's redirect callback (kind 5): the request follows the new location.
 */
package unnamed;

public final class RedirectTask implements Runnable {
    public final Session session;
    public final UrlResponse response;
    public final String location;
    public final int kind;
    public String followed;

    public RedirectTask(Session session, UrlResponse response, String location, int kind) {
        this.session = session;
        this.response = response;
        this.location = location;
        this.kind = kind;
    }

    @Override
    public void run() {
        followed = location;
    }
}
