/*
 * Written for the build: the house banner reports its clicks here; the time of the last one is
 * kept.
 */
package unnamed;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static volatile long lastAdClickAt;

    public static void onAdClick() {
        lastAdClickAt = System.currentTimeMillis();
    }
}
