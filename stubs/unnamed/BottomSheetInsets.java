/*
 * Stand-in for the inset state of material's BottomSheetBehavior, which its own insets listener
 * (merged into ServiceCallbackHandler's default insets case) sets; the real class keeps these
 * fields private. y top inset, x bottom inset, o gesture inset; q/r/s pad bottom/left/right by the
 * insets, u/v/w set left/right/top margins. T recomputes the peek height the sheet shows.
 */
package unnamed;

public final class BottomSheetInsets {
    public int y;
    public int x;
    public int o;
    public boolean q;
    public boolean r;
    public boolean s;
    public boolean u;
    public boolean v;
    public boolean w;
    public int peekHeight;
    public int effectivePeekHeight;

    /** The peek height plus the bottom inset, and at least the gesture inset. */
    public void T() {
        effectivePeekHeight = Math.max(peekHeight, o) + (q ? x : 0);
    }
}
