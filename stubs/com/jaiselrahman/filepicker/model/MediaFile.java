/*
 * Stand-in for com.jaiselrahman.filepicker.model.MediaFile of the FilePicker library: one picked file, its URI and
 * its path on disk (a file: URI's path, or a content: URI's MediaStore DATA column; null when there is none).
 */
package com.jaiselrahman.filepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaFile implements Parcelable {
    private final Uri uri;
    private final String path;
    private final String name;

    public MediaFile(Uri uri, String path, String name) {
        this.uri = uri;
        this.path = path;
        this.name = name;
    }

    private MediaFile(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader(), Uri.class);
        path = in.readString();
        name = in.readString();
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
