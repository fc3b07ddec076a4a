/*
 * Callback interface that is handed the OptionsMenu that changed.
 */
package unnamed;

public interface MenuBuilderListener {
    void onMenuBuilderChanged(OptionsMenu menu);
}
