/*
 * Stand-in for the SDK's pending load result (merged into the app under this invented name): get()
 * gives the loaded ad, or null when none was loaded.
 */
package unnamed;

public final class AdResultDeferred {
    private Object ad;

    public void complete(Object ad) {
        this.ad = ad;
    }

    public Object get() {
        return ad;
    }
}
