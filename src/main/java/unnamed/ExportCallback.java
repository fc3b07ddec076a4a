/*
 * Written for the build: the publish step of an ExportTarget, a merged class the first commit lacks
 * (SdkUtils.createDocumentExportFile makes case 4 for a MediaStore entry and case 3 for a plain
 * file). Case 4 clears the entry's IS_PENDING flag so other apps see it; case 3 has the media
 * scanner index the file.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class ExportCallback implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ExportCallback(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            ((ContentResolver) owner).update((Uri) target, values, null, null);
        } else {
            MediaScannerConnection.scanFile((Context) owner, new String[]{((File) target).getAbsolutePath()}, null, null);
        }
    }
}
