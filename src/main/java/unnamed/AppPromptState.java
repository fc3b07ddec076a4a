/*
 * Written for the build: the rate prompt's state as RouteDialogBinding reads it: whether the
 * prompt shows, its dialog, the store intent and the app's package name. Only the members built
 * callers use are here.
 */
package unnamed;

public final class AppPromptState {
    public boolean showing;
    public Object dialog;
    public Object intent;
    public Object packageName;
}
