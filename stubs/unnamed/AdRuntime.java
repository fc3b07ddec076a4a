/*
 * Stand-in for the SDK's runtime object (merged into the app under this invented name); the app
 * only names it.
 */
package unnamed;

public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();

    private AdRuntime() {
    }
}
