/*
 * Written for the build: the app-wide click debounce, one timestamp (SystemClock.elapsedRealtime)
 * that the screens' buttons read and write as ClickDebouncer.lastClickTime (Splash and
 * RouteScreenClickListener spell it GpxFiles.lastClickTime): a tap within a second of the last one
 * is ignored. The first commit lacks it.
 */
package unnamed;

public final class ClickDebouncer {
    private ClickDebouncer() {
    }

    public static long lastClickTime;
}
