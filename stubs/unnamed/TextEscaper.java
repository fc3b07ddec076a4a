/*
 * Stand-in for the SDK helper (merged into the app under this invented name) that makes an inline
 * adaptive banner size: the given width, at most the given height.
 */
package unnamed;

public final class TextEscaper {
    private TextEscaper() {
    }

    public static AdSize createAdaptiveSize(int widthDp, int maxHeightDp) {
        return new AdSize(widthDp, Math.min(maxHeightDp, Math.max(32, widthDp * 50 / 320)));
    }
}
