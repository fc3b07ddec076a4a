/*
 * Stand-in for the SDK's initialisation state (merged into the app under this invented name): set
 * once the SDK has started (the stand-in MobileAds.initialize sets it).
 */
package unnamed;

public final class AdSdkState {
    private AdSdkState() {
    }

    public static final Object lock = new Object();
    public static boolean initialized;
}
