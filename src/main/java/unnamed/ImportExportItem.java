/*
 * Written for the build: the import/export list's row model, which CardViewHolder holds. Its
 * fields come with the code that reads them (ImportExportFragment and MultiViewAdapter, not built).
 */
package unnamed;

public class ImportExportItem {
}
