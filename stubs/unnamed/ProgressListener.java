/*
 * Stand-in for a library listener of state, progress and selected-item events (TypedHolder ignores
 * them).
 */
package unnamed;

public interface ProgressListener {
    void onStateChanged(int state);

    void onProgressChanged(int id, float progress);

    void onItemSelected(int position);
}
