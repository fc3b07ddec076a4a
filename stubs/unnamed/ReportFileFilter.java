/*
 * Stand-in for Crashlytics' filter of crash report files (names ending in .cls).
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".cls");
    }
}
