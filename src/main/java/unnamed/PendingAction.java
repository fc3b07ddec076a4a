/*
 * Written for the build: the three values RouteDialogBinding's rate buttons act on (first the
 * activity, second the app_rater preferences editor, third the rate prompt's AppPromptState).
 * Only the members built callers use are here.
 */
package unnamed;

public final class PendingAction {
    public Object first;
    public Object second;
    public Object third;
}
