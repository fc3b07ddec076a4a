/*
 * Holds a name string and an integer kind, and uses them in several unrelated roles. appendTo
 * joins iterator elements with the name as separator, and the static constants pair names with
 * kinds 1 to 4 so that toString yields the name. exportDatabase zips the app database, non-empty
 * GPX route files and a JSON manifest into a document, and zza starts a background thread named
 * after this object and returns a Handler on it. The single name field is the separator, the log
 * tag and the thread name, so changing it affects all three roles.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zzg;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class DatabaseExporter implements zzg {
    /**
     * Mutable and public. It stays null only for an object built with the int constructor and kind
     * 5.
     */
    public String name;

    /**
     * The static constants use this constructor, with kinds 1 to 4.
     */
    public DatabaseExporter(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    /**
     * Kind 7 falls to the default branch of toString, so this object prints as Object.toString,
     * while the other methods still use the name.
     */
    public DatabaseExporter(String name) {
        this.kind = 7;
        this.name = name;
    }

    /**
     * Writes the elements separated by name, with nothing before the first or after the last. For
     * example, a, b, c with name ", " give "a, b, c". An empty iterator appends nothing.
     */
    public void appendTo(StringBuilder builder, Iterator parts) {
        try {
            if(parts.hasNext()) {
                Object first = parts.next();
                // A null element throws NullPointerException, and anything already appended stays
                // in the builder.
                Objects.requireNonNull(first);
                ((Appendable)builder).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                while(parts.hasNext()) {
                    ((Appendable)builder).append(this.name);
                    Object next = parts.next();
                    Objects.requireNonNull(next);
                    ((Appendable)builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        }
        catch(IOException e) {
            // The catch exists because the builder is used through Appendable, whose append
            // declares IOException. Any such exception is rethrown as AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * toString returns only the name, so TINK_1 and TINK_4 print identically. They differ only by
     * kind and by reference, since equals is not overridden.
     */
    public static final DatabaseExporter TINK_1 = new DatabaseExporter("TINK", 1);
    public static final DatabaseExporter CRUNCHY_1 = new DatabaseExporter("CRUNCHY", 1);
    public static final DatabaseExporter NO_PREFIX_1 = new DatabaseExporter("NO_PREFIX", 1);
    public static final DatabaseExporter TINK_2 = new DatabaseExporter("TINK", 2);
    public static final DatabaseExporter CRUNCHY_2 = new DatabaseExporter("CRUNCHY", 2);
    public static final DatabaseExporter NO_PREFIX_2 = new DatabaseExporter("NO_PREFIX", 2);
    public static final DatabaseExporter IEEE_P1363_3 = new DatabaseExporter("IEEE_P1363", 3);
    public static final DatabaseExporter DER_3 = new DatabaseExporter("DER", 3);
    public static final DatabaseExporter TINK_4 = new DatabaseExporter("TINK", 4);
    public static final DatabaseExporter NO_PREFIX_4 = new DatabaseExporter("NO_PREFIX", 4);
    /**
     * Selects the toString branch. It is final and set by every constructor.
     */
    public final int kind;

    /**
     * Except for kind 5, the name defaults to the simple class name "DatabaseExporter".
     */
    public DatabaseExporter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                // Kind 5 leaves the name unset.
                return;
            default:
                this.name = DatabaseExporter.class.getSimpleName();
                return;
        }
    }

    @Override
    public String toString() {
        // Kinds 1, 2, 3, 4 and 6 return the name. Every other kind, including 5 and 7, uses
        // Object.toString (class name and hash).
        switch(this.kind) {
            case 1: {
                return this.name;
            }
            case 2: {
                return this.name;
            }
            case 3: {
                return this.name;
            }
            case 4: {
                return this.name;
            }
            case 6: {
                return this.name;
            }
            default: {
                return super.toString();
            }
        }
    }

    // Zips the database files, non-empty GPX routes and a JSON manifest into a new document;
    // returns the document's location, or null if nothing was exported.
    public String exportDatabase(Context context, String filename, int routeCount, int gpxMissing) {
        File manifestFile;
        // The name doubles as the log tag for both error messages below.
        String TAG = this.name;
        // Holds (source path, zip entry name) pairs. Their order is the order of entries in the
        // zip.
        ArrayList<Pair> filesToZip = new ArrayList<>();
        // The SQLite shared-memory and write-ahead-log sidecars are included when present, so
        // pages not yet checkpointed travel with the main file.
        String mainDbPath = context.getDatabasePath("AppDatabase").getPath();
        String shmPath = context.getDatabasePath("AppDatabase-shm").getPath();
        String walPath = context.getDatabasePath("AppDatabase-wal").getPath();
        if (new File(mainDbPath).exists()) filesToZip.add(new Pair(mainDbPath, "AppDatabase"));
        if (new File(shmPath).exists()) filesToZip.add(new Pair(shmPath, "AppDatabase-shm"));
        if (new File(walPath).exists()) filesToZip.add(new Pair(walPath, "AppDatabase-wal"));

        int gpxCount = 0;
        // Only regular files whose name ends in ".gpx", in any case, and that have non-zero length
        // are taken, under "routes/". For example, a 1200-byte Trip.GPX becomes "routes/Trip.GPX"
        // and gpxCount rises by 1, while an empty file is skipped. listFiles returning null adds
        // nothing.
        File routesDir = RouteFileUtils.routesDir(context);
        File[] gpxFiles = routesDir.listFiles();
        if (gpxFiles != null) {
            for (File gpx : gpxFiles) {
                if (gpx.isFile()) {
                    String gpxName = gpx.getName();
                    // This getClass call and the similar ones below act only as null checks.
                    gpxName.getClass();
                    if (StringsKt.endsWith(gpxName, ".gpx", true)) {
                        if (gpx.length() > 0) {
                            String gpxPath = gpx.getAbsolutePath();
                            String zipEntryName = Intrinsics.stringPlus("routes/", gpx.getName());
                            filesToZip.add(new Pair(gpxPath, zipEntryName));
                            gpxCount ++;
                        }
                    }
                }
            }
        }

        try {
            // Fixed name in the cache directory, so each call overwrites the previous manifest. It
            // is deleted again before the method returns.
            manifestFile = new File(context.getCacheDir(), "db_export_manifest.json");
            // gpxCount is the number of route files actually queued, while gpxMissing is written
            // exactly as the caller passed it.
            JSONObject manifestJson = new JSONObject()
                .put("schemaVersion", 7)
                .put("exportedAt", System.currentTimeMillis())
                .put("gpxCount", gpxCount)
                .put("gpxMissing", gpxMissing)
                .put("appVersion", "5.7");
            // A negative routeCount leaves the key out of the manifest.
            if (routeCount >= 0) manifestJson.put("routeCount", routeCount);
            String json = manifestJson.toString();
            json.getClass();
            Charset charset = Charsets.UTF_8;
            charset.getClass();
            // If the write fails, closeFinally closes the stream with the first exception attached
            // and the error is rethrown to the outer catch.
            FileOutputStream stream = new FileOutputStream(manifestFile);
            try {
                stream.write(json.getBytes(charset));
            } catch (Throwable t1) {
                try {
                    throw t1;
                } catch (Throwable t2) {
                    CloseableKt.closeFinally(stream, t1);
                    throw t2;
                }
            }
            stream.close();
        } catch (Exception e) {
            Log.e(TAG, "Failed to write export manifest", e);
            // A manifest failure does not abort the export; the zip is simply built without
            // manifest.json.
            manifestFile = null;
        }
        // Added last, so the manifest is the final zip entry.
        if (manifestFile != null) filesToZip.add(new Pair(manifestFile.getAbsolutePath(), "manifest.json"));
        // This loop only checks whether the main database was queued. When it was, everything is
        // zipped once and the method returns inside the loop; otherwise control reaches the error
        // log below.
        for (Pair entry : filesToZip) {
            if (Intrinsics.areEqual(entry.getSecond(), "AppDatabase")) {
                context = context.getApplicationContext();
                context.getClass();
                // May return null. Then nothing is written and null is returned, but the manifest
                // is still deleted.
                ExportTarget resultDocumentFile = SdkUtils.createDocumentExportFile(context, filename, "application/zip");
                String exportedLocation = null;
                if (resultDocumentFile != null) {
                    boolean zipped;
                    ZipOutputStream outputZipStream = null;
                    try {
                        outputZipStream = new ZipOutputStream(new BufferedOutputStream(resultDocumentFile.output));
                        // One 6144-byte buffer is reused for every file.
                        byte[] buffer = new byte[6144];
                        for (Pair fileEntry : filesToZip) {
                            String sourcePath = (String) fileEntry.getFirst();
                            String entryName = (String) fileEntry.getSecond();
                            File fileToZip = new File(sourcePath);
                            // Entries whose file is gone are skipped.
                            if (!fileToZip.exists() || !fileToZip.isFile()) {
                                continue;
                            }
                            // Each file becomes exactly one entry, copied in chunks of at most
                            // 6144 bytes.
                            FileInputStream fileInputStream = new FileInputStream(fileToZip);
                            try {
                                BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 6144);
                                try {
                                    // Start a new ZipEntry
                                    ZipEntry zipEntry = new ZipEntry(entryName);
                                    outputZipStream.putNextEntry(zipEntry);

                                    // Copy the file's bytes into the zip
                                    int bytesRead;
                                    while ((bytesRead = bufferedInputStream.read(buffer, 0, 6144)) != -1) {
                                        outputZipStream.write(buffer, 0, bytesRead);
                                    }

                                    outputZipStream.closeEntry();
                                } catch(Throwable t1) {
                                    try {
                                        throw t1;
                                    } catch(Throwable t2) {
                                        // Closes the buffered stream with the original failure
                                        // attached, then rethrows to the outer catch, so one
                                        // unreadable file fails the whole zip.
                                        CloseableKt.closeFinally(bufferedInputStream, t1);
                                        throw t2;
                                    }
                                }
                                bufferedInputStream.close();
                            } catch(Throwable t3) {
                                try {
                                    throw t3;
                                } catch(Throwable t4) {
                                    CloseableKt.closeFinally(fileInputStream, t3);
                                    throw t4;
                                }
                            }
                            fileInputStream.close();
                        }
                        // finish writes the zip's closing directory before close also closes the
                        // document's output stream.
                        outputZipStream.finish();
                        outputZipStream.close();
                        zipped = true;
                    } catch (Exception e) {
                        // Print exception details in case of failure
                        e.printStackTrace();
                        // The zip stream may still be null if it was never created. Close errors
                        // are only printed.
                        if (outputZipStream != null) {
                            try {
                                outputZipStream.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                        }
                        zipped = false;
                    }
                    if (zipped) {
                        exportedLocation = resultDocumentFile.displayPath;
                    }
                    // Runs whether or not zipping succeeded. Only success sets the returned
                    // location to displayPath.
                    resultDocumentFile.commit();
                }
                if (manifestFile != null) {
                    manifestFile.delete();
                }
                return exportedLocation;
            }
        }
        // Reached only when the main database file was not found at the start.
        Log.e(TAG, "zipDatabase: main DB file missing");
        if (manifestFile != null) {
            manifestFile.delete();
        }
        return null;
    }

    @Override  // com.google.android.gms.internal.playcore_hsdp.zzg
    public Object zza() {
        // Priority 10 is the value of Process.THREAD_PRIORITY_BACKGROUND. Each call creates a new
        // thread.
        HandlerThread handlerThread = new HandlerThread(this.name, 10);
        // The thread must be started first, because getLooper returns null for a thread that is
        // not alive.
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
