/*
 * Written for the build (the first commit lacks it): an event of the import/export screen that
 * DispatchRunnable2's default case takes (NamedImportEvent is the one it acts on).
 */
package unnamed;

public interface ImportExportEvent {
}
