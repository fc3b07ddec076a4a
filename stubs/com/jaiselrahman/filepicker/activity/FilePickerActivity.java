/*
 * Stand-in for com.jaiselrahman.filepicker.activity.FilePickerActivity of the FilePicker library (JitPack only), a
 * screen for browsing files. It shows nothing: the files it returns are the URIs that the caller put in its intent
 * (the intent's data and ClipData), less those whose name lacks one of the configured suffixes, up to the most
 * allowed (one in single-choice mode). It finishes at once with RESULT_OK and them under MEDIA_FILES, or
 * RESULT_CANCELED when there are none.
 */
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class FilePickerActivity extends Activity {
    public static final String CONFIGS = "CONFIGS";
    public static final String MEDIA_FILES = "MEDIA_FILES";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Configurations configs = intent.getParcelableExtra(CONFIGS, Configurations.class);
        List<Uri> uris = new ArrayList<>();
        if (intent.getData() != null) uris.add(intent.getData());
        ClipData clip = intent.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        }
        ArrayList<MediaFile> files = new ArrayList<>();
        for (Uri uri : uris) {
            int most = configs == null ? -1 : configs.isSingleChoiceMode() ? 1 : configs.getMaxSelection();
            if (most > 0 && files.size() >= most) break;
            MediaFile file = mediaFile(uri);
            if (configs == null || matches(file.getName(), configs.getSuffixes())) files.add(file);
        }
        if (files.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MEDIA_FILES, files));
        }
        finish();
    }

    private static boolean matches(String name, String[] suffixes) {
        if (suffixes == null || suffixes.length == 0) return true;
        for (String suffix : suffixes) {
            if (name != null && name.endsWith("." + suffix)) return true;
        }
        return false;
    }

    private MediaFile mediaFile(Uri uri) {
        if ("file".equals(uri.getScheme())) return new MediaFile(uri, uri.getPath(), uri.getLastPathSegment());
        String path = null;
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (data >= 0) path = cursor.getString(data);
                if (display >= 0 && cursor.getString(display) != null) name = cursor.getString(display);
            }
        } catch (RuntimeException e) {
            // a provider that can't answer: the file has no path
        }
        return new MediaFile(uri, path, name);
    }
}
