/*
 * Written for the build: the backup restore's unzip, the piece of the merged SuspendTaskLambda
 * (case 2), written while that class was out of the build; ImportExportFragment.importFromPath now
 * runs the case itself on the IO dispatcher.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class BackupArchive {
    private BackupArchive() {
    }

    public static boolean unzip(Fragment fragment, String path) {
        // Restores a backup: wipes Downloads/db_backup, recreates it and extracts the
        // zip at path. Returns true only when the whole entry loop
        // completes.
        String simpleName = "BackupExporter";
        Context context2 = fragment.getContext();
        String str = path;
        File file = new File(context2.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "db_backup");
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File file3 : listFiles) {
                        // Subdirectories are emptied before file3.delete because
                        // File.delete fails on a non-empty directory.
                        // deleteRecursively handles anything deeper.
                        if (file3.isDirectory()) {
                            File[] listFiles2 = file3.listFiles();
                            if (listFiles2 != null) {
                                for (File file5 : listFiles2) {
                                    FilesKt.deleteRecursively(file5);
                                }
                            }
                        }
                        file3.delete();
                    }
                }
            }
            file.delete();
        }
        // A failed mkdirs is only logged. Extraction still runs.
        if (!file.mkdirs()) {
            Log.e("Directory", "Root Directory not created");
        }
        String absolutePath = file.getAbsolutePath();
        boolean unzipped = false;
        try {
            File file6 = new File(absolutePath);
            if (!file6.isDirectory()) {
                file6.mkdirs();
            }
            // The target's canonical path is taken once. Entries are compared against
            // it plus a separator, so a sibling such as db_backup2 does not count as
            // inside db_backup.
            String canonicalPath = file6.getCanonicalPath();
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(str));
            boolean extracted = false;
            try {
                while (true) {
                    ZipEntry zipEntry = zipInputStream.getNextEntry();
                    if (zipEntry == null) {
                        break;
                    }
                    String separator = File.separator;
                    File file7 = new File(absolutePath + separator + zipEntry.getName());
                    String canonicalPath2 = file7.getCanonicalPath();
                    // Skip entries that would end up outside the target directory
                    if (!StringsKt.startsWith(canonicalPath2, canonicalPath + separator, false)) {
                        continue;
                    }
                    if (zipEntry.isDirectory()) {
                        if (!file7.isDirectory()) {
                            file7.mkdirs();
                        }
                        continue;
                    }
                    File parentFile = file7.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    // false means each extracted file overwrites an existing one
                    // instead of appending.
                    FileOutputStream fileOutputStream = new FileOutputStream(file7, false);
                    try {
                        for (int read = zipInputStream.read(); read != -1; read = zipInputStream.read()) {
                            fileOutputStream.write(read);
                        }
                        zipInputStream.closeEntry();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        fileOutputStream.close();
                    }
                }
                extracted = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                zipInputStream.close();
            }
            unzipped = extracted;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(simpleName, "Unzip exception", e);
        }
        return unzipped;
    }
}
