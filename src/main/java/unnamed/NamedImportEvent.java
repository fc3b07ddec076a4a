/*
 * Written for the build (the first commit lacks it): an import that waits for a route name, with the
 * title the naming dialog starts from. DispatchRunnable2's default case opens that dialog for it.
 */
package unnamed;

public class NamedImportEvent implements ImportExportEvent {
    public final String title;

    public NamedImportEvent(String title) {
        this.title = title;
    }
}
